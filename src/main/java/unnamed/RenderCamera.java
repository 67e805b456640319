/*
 * Client camera helper. Once per frame, updateCamera reads the GL matrices and viewport,
 * unprojects the screen centre into cameraPos, and caches pitch and yaw trig values in static
 * fields. interpolatePosition then offsets a partial-tick entity position by that cameraPos, and
 * rayTrace uses that result to pick the block at the point, moving up a block when the point is
 * above a liquid's surface. All state is static and shared, so results depend on updateCamera
 * having run for the current frame. Until it does, the offset is (0,0,0).
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class RenderCamera {

   /**
    * When the block's material is solid, the surface is taken at y+1, lowered by a liquid's level
    * height minus 0.11111111. A point at or above that surface returns the block above instead.
    */
   public static Block3 rayTrace(World world, Entity2 entity, float partialTicks) {
      SpawnLocation vec3d = interpolatePosition(entity, partialTicks);
      BlockPos2 blockpos = new BlockPos2(vec3d);
      BlockState iblockstate = world.getBlockState(blockpos);
      Block3 block = iblockstate.getBlock();

      if (block.getMaterial().isSolid()) {
         float f = 0.0F;

         if (iblockstate.getBlock() instanceof BlockLiquid) {
            f = BlockLiquid.getLevelHeight((Integer) iblockstate.getValue(BlockLiquid.growthStage)) - 0.11111111F;
         }

         // For a block at y=64 with f=0, the surface is 65. With f=0.4, it is 64.6, so a point at
         // y=64.7 uses the block at 65.
         float j = (float) (blockpos.getY() + 1) - f;

         if (vec3d.y >= (double) j) {
            block = world.getBlockState(blockpos.up()).getBlock();
         }
      }

      return block;
   }

   /**
    * Linear blend from the previous to the current position, then shifted by cameraPos. prevX 10,
    * posX 14 and partialTicks 0.25 give 11 plus cameraPos.x.
    */
   public static SpawnLocation interpolatePosition(Entity2 entity, double partialTicks) {
      double d0 = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
      double d1 = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
      double d2 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
      double d0f = d0 + cameraPos.x;
      double d1f = d1 + cameraPos.y;
      double d2f = d2 + cameraPos.z;
      return new SpawnLocation(d0f, d1f, d2f);
   }

   /** Model-view matrix read back for unprojecting the screen centre */
   private final static FloatBuffer modelViewBuffer = BufferUtil.createFloatBuffer(16);

   /** Projection matrix read back for unprojecting the screen centre */
   private final static FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(16);

   /** Receives the unprojected screen-centre position */
   private final static FloatBuffer unprojectedBuffer = BufferUtil.createFloatBuffer(3);

   /** Viewport read back from GL */
   private final static IntBuffer viewportBuffer = BufferUtil.createIntBuffer(16);

   /** Last unprojected screen-centre position, added to interpolated entity positions */
   private static SpawnLocation cameraPos = new SpawnLocation(0.0, 0.0, 0.0);

   /** Sine of the player's pitch, negated when inverted */
   private static float sinPitch;

   /** Cosine of the player's pitch, negated when inverted */
   private static float cosPitch;

   /** X component derived from pitch and yaw */
   private static float lookX;

   /** Z component derived from pitch and yaw */
   private static float lookZ;

   /** Sine of the player's yaw */
   private static float sinYaw;

   public static float getSinYaw() {
      return sinYaw;
   }

   public static SpawnLocation getCameraPos() {
      return cameraPos;
   }

   public static float getLookX() {
      return lookX;
   }

   public static float getLookZ() {
      return lookZ;
   }

   public static float getCosPitch() {
      return cosPitch;
   }

   public static float getSinPitch() {
      return sinPitch;
   }

   /**
    * Reads GL_MODELVIEW_MATRIX, GL_PROJECTION_MATRIX and GL_VIEWPORT, then unprojects the viewport
    * centre at window depth 0. This must run before interpolatePosition for the offset to match
    * the current frame.
    */
   public static void updateCamera(PlayerEntity player, boolean isInverted) {
      GlStateManager2.getFloat(2982, modelViewBuffer);
      GlStateManager2.getFloat(2983, projectionBuffer);
      GL11.glGetInteger(2978, viewportBuffer);

      int viewportX = viewportBuffer.get(0);
      int viewportY = viewportBuffer.get(1);
      int viewportWidth = viewportBuffer.get(2);
      int viewportHeight = viewportBuffer.get(3);

      // Centre is (x + width) / 2. A 0,0,1920,1080 viewport gives (960, 540).
      int centerScreenX = (viewportX + viewportWidth) / 2;
      int centerScreenY = (viewportY + viewportHeight) / 2;

      GLU.gluUnProject(centerScreenX, centerScreenY, 0.0F, modelViewBuffer, projectionBuffer, viewportBuffer, unprojectedBuffer);

      cameraPos = new SpawnLocation(unprojectedBuffer.get(0), unprojectedBuffer.get(1),
            unprojectedBuffer.get(2));

      int invert = isInverted ? -1 : 1;

      float rotationYaw = player.rotationYaw;
      float rotationPitch = player.rotationPitch;

      // Angles convert from degrees to radians via pi/180. Inversion negates sinPitch and cosPitch
      // only.
      sinPitch = MathHelper2.sinTable(rotationPitch * 3.1415927F / 180.0F) * invert;
      cosPitch = MathHelper2.cosTable(rotationPitch * 3.1415927F / 180.0F) * invert;
      // cosPitch already carries invert, so multiplying by invert again cancels it. lookX and
      // lookZ are therefore the same whether or not inverted.
      lookX = -cosPitch * MathHelper2.cosTable(rotationYaw * 3.1415927F / 180.0F) * invert;
      lookZ = sinPitch * MathHelper2.cosTable(rotationYaw * 3.1415927F / 180.0F) * invert;
      sinYaw = MathHelper2.sinTable(rotationYaw * 3.1415927F / 180.0F);
   }
}
