/*
 * Draws a small flat square lying in the horizontal plane at a fixed spot, fading out over 200
 * ticks with alpha blending. It does not move: update only counts ticks toward maxAge2, and render
 * computes the fade, binds its texture and flushes its own quad.
 */
package unnamed;

import net.minecraft.optifine.ReflectorField;
import net.minecraft.util.Util;

public class ParticleFlash extends BaseParticle {
   private static final ResourceLocation2 TEXTURE = new ResourceLocation2(ReflectorField.e(Util.e("")));
   private TextureAtlas textureManager;
   private int age2;
   private int maxAge2;

   @Override
   public void update() {
      ++this.age2;
      if(this.age2 == this.maxAge2) {
         this.markDead();
      }

   }

   @Override
   public int getRenderType() {
      return 3;
   }

   @Override
   public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      float pct = ((float)this.age2 + partialTicks) / (float)this.maxAge2;
      float pct2 = pct * pct;
      // Alpha stays full (before the 0.2 factor) until pct squared passes 0.5, then falls to zero;
      // at pct 0.9 it is (2 - 1.62) * 0.2 = 0.076.
      float brightness = 2.0F - pct2 * 2.0F;
      if(brightness > 1.0F) {
         brightness = 1.0F;
      }

      brightness *= 0.2F;
      GlStateManager2.disableLighting();
      // From here the partialTicks parameter is reused as the half-width of the square, 0.125.
      partialTicks = 0.125F;
      float relX = (float)(this.posX - cameraX);
      float relY = (float)(this.posY - cameraY);
      float relZ = (float)(this.posZ - cameraZ);
      // rotXY is reused to hold the world's combined light at the particle's block, which then
      // sets the vertex colour.
      rotXY = this.world.getCombinedLight(new BlockPos2(this));
      this.textureManager.bindTexture(TEXTURE);
      GlStateManager2.enableBlend();
      // 770 and 771 are the OpenGL source-alpha and one-minus-source-alpha factors, so the alpha
      // computed above blends the quad.
      GlStateManager2.setBlendFunc(770, 771);
      buffer.beginQuads();
      buffer.setColor4f(rotXY, rotXY, rotXY, brightness);
      // All four corners share relY, so the quad lies flat, spanning 0.25 in x and z.
      buffer.addVertexWithUv((double)(relX - partialTicks), (double)relY, (double)(relZ + partialTicks), 0.0D, 1.0D);
      buffer.addVertexWithUv((double)(relX + partialTicks), (double)relY, (double)(relZ + partialTicks), 1.0D, 1.0D);
      buffer.addVertexWithUv((double)(relX + partialTicks), (double)relY, (double)(relZ - partialTicks), 1.0D, 0.0D);
      buffer.addVertexWithUv((double)(relX - partialTicks), (double)relY, (double)(relZ - partialTicks), 0.0D, 0.0D);
      SharedTessellator.getInstance().flush();
      GlStateManager2.disableBlend();
      GlStateManager2.enableLighting();
   }

   protected ParticleFlash(TextureAtlas TextureManager, World World, double X, double Y, double Z) {
      super(World, X, Y, Z, 0.0D, 0.0D, 0.0D);
      this.textureManager = TextureManager;
      // Clears any motion the base constructor assigned, so the flash stays put.
      this.motionZ = this.motionY = this.motionX = 0.0D;
      this.maxAge2 = 200;
   }
}
