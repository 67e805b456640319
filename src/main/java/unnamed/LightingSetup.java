/*
 * Configures fixed-function OpenGL lighting with two directional lights, flat shading and a global
 * ambient level, and turns it back off. Every GL value passes through one shared four-float buffer
 * that is refilled before each call. setupItemLighting wraps setupLighting in a temporary
 * rotation, and disableLighting undoes the enable steps.
 */
package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

public class LightingSetup {
   /**
    * The two light directions mirror each other in x and z and are normalized once, when the class
    * loads.
    */
   private static final SpawnLocation lightPosition0 = (new SpawnLocation(0.20000000298023224D, 1.0D, -0.699999988079071D)).normalize();
   private static final SpawnLocation lightPosition1 = (new SpawnLocation(-0.20000000298023224D, 1.0D, 0.699999988079071D)).normalize();
   /**
    * The buffer is reused by every fillBuffer call, so each returned buffer is only valid until
    * the next fill. Every glLight call therefore uses it at once.
    */
   private static FloatBuffer lightBuffer = BufferUtil.createFloatBuffer(16);

   public static void setupLighting() {
      GlStateManager2.enableLighting();
      GlStateManager2.enableLight(0);
      GlStateManager2.enableLight(1);
      GlStateManager2.enableColorMaterial();
      // 1032 and 5634 are GL_FRONT_AND_BACK and GL_AMBIENT_AND_DIFFUSE. They make vertex colours
      // drive both material terms on both faces.
      GlStateManager2.setColorMaterial(1032, 5634);
      float ambientLevel = 0.4F;
      float diffuseLevel = 0.6F;
      float specularLevel = 0.0F;
      // 16384 is GL_LIGHT0 and 4611 is GL_POSITION. A w of 0 makes the light directional, so only
      // the vector's direction matters.
      GL11.glLight(16384, 4611, fillBuffer(lightPosition0.x, lightPosition0.y, lightPosition0.z, 0.0D));
      GL11.glLight(16384, 4609, fillBuffer(diffuseLevel, diffuseLevel, diffuseLevel, 1.0F));
      // Each light's own ambient (4608) is zero, so all ambient light comes from the global model
      // value set at the end. Diffuse (4609) is 0.6 and specular (4610) is 0.
      GL11.glLight(16384, 4608, fillBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GL11.glLight(16384, 4610, fillBuffer(specularLevel, specularLevel, specularLevel, 1.0F));
      GL11.glLight(16385, 4611, fillBuffer(lightPosition1.x, lightPosition1.y, lightPosition1.z, 0.0D));
      GL11.glLight(16385, 4609, fillBuffer(diffuseLevel, diffuseLevel, diffuseLevel, 1.0F));
      GL11.glLight(16385, 4608, fillBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      GL11.glLight(16385, 4610, fillBuffer(specularLevel, specularLevel, specularLevel, 1.0F));
      // 7424 is GL_FLAT, so each face gets a single lit colour. 2899 below is
      // GL_LIGHT_MODEL_AMBIENT, set to 0.4 grey.
      GlStateManager2.setShadeModel(7424);
      GL11.glLightModel(2899, fillBuffer(ambientLevel, ambientLevel, ambientLevel, 1.0F));
   }

   private static FloatBuffer fillBuffer(double x, double y, double z, double w) {
      return fillBuffer((float)x, (float)y, (float)z, (float)w);
   }

   private static FloatBuffer fillBuffer(float x, float y, float z, float w) {
      lightBuffer.clear();
      lightBuffer.put(x).put(y).put(z).put(w);
      // flip sets the limit to 4 and the position to 0, so GL reads exactly the four values just
      // written.
      lightBuffer.flip();
      return lightBuffer;
   }

   public static void setupItemLighting() {
      // GL transforms light positions by the modelview matrix at the time glLight is called. The
      // rotations therefore turn both light directions, and popping restores the matrix without
      // moving the lights already set.
      GlStateManager2.pushMatrix();
      GlStateManager2.rotate(-30.0F, 0.0F, 1.0F, 0.0F);
      GlStateManager2.rotate(165.0F, 1.0F, 0.0F, 0.0F);
      setupLighting();
      GlStateManager2.popMatrix();
   }

   public static void disableLighting() {
      GlStateManager2.disableLighting();
      GlStateManager2.disableLight(0);
      GlStateManager2.disableLight(1);
      GlStateManager2.disableColorMaterial();
   }
}
