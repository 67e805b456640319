/*
 * Plays a short sprite animation: a camera-facing quad steps through 16 frames of a 4x4 texture
 * sheet over a 6 to 9 tick life without moving. update advances the integer frame counter and ends
 * the particle, while render maps frame plus partial tick to a sheet cell and draws the quad
 * itself with lighting off, flushing the shared tessellator at once. The x velocity argument sets
 * the size rather than motion.
 */
package unnamed;

import net.minecraft.block.state.pattern.BlockPattern;
import net.minecraft.client.renderer.block.model.BlockFaceUV;

public class ParticleAnimated extends BaseParticle {
   private TextureAtlas textureManager;
   private static final ResourceLocation2 TEXTURE = new ResourceLocation2(BlockFaceUV.e(BlockPattern.H("")));
   /**
    * Counts updates since spawn; the particle dies when it equals lifetime.
    */
   private int frame;
   private int lifetime;
   private float scale;

   @Override
   public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      // Spreads the 16 frames over the lifetime; with lifetime 8, frame 7 at partial 0.5 gives 7.5
      // * 15 / 8 = 14.06, so frame 14. Indices past 15 draw nothing.
      int frameIndex = (int)((float)(this.frame + partialTicks) * 15.0F / (float)this.lifetime);
      if(frameIndex > 15) {
         return;
      }

      this.textureManager.bindTexture(TEXTURE);
      // frames are laid out in a 4x4 grid on the texture
      float minU = (float)(frameIndex % 4) / 4.0F;
      // Each cell spans just under a quarter so the quad stays within its own cell; frame 5 is
      // column 1, row 1, starting at u = v = 0.25.
      float maxU = minU + 0.24975F;
      float minV = (float)(frameIndex / 4) / 4.0F;
      float maxV = minV + 0.24975F;
      float size = 2.0F * this.scale;
      // Interpolates between the previous and current position and subtracts the camera position,
      // so vertices are relative to the camera.
      float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - cameraX);
      float y = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - cameraY);
      float z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - cameraZ);
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager2.disableLighting();
      LightingSetup.disableLighting();
      buffer.beginQuads();
      buffer.setColor4f(this.red, this.green, this.blue, 1.0F);
      buffer.setNormal(0.0F, 1.0F, 0.0F);
      buffer.setBrightness(240);
      // The four corners are offset along the two billboard axes by size, which is twice the
      // scale.
      buffer.addVertexWithUv((double)(x - rotX * size - rotXY * size), (double)(y - rotZ * size), (double)(z - rotYZ * size - rotXZ * size), (double)maxU, (double)maxV);
      buffer.addVertexWithUv((double)(x - rotX * size + rotXY * size), (double)(y + rotZ * size), (double)(z - rotYZ * size + rotXZ * size), (double)maxU, (double)minV);
      buffer.addVertexWithUv((double)(x + rotX * size + rotXY * size), (double)(y + rotZ * size), (double)(z + rotYZ * size + rotXZ * size), (double)minU, (double)minV);
      buffer.addVertexWithUv((double)(x + rotX * size - rotXY * size), (double)(y - rotZ * size), (double)(z + rotYZ * size - rotXZ * size), (double)minU, (double)maxV);
      // Draws the quad right away so the bound texture and disabled lighting apply only to it,
      // then restores lighting.
      SharedTessellator.getInstance().flush();
      GlStateManager2.setPolygonOffset(0.0F, 0.0F);
      GlStateManager2.enableLighting();
   }

   protected ParticleAnimated(TextureAtlas TextureManager, World World, double X, double Y, double Z, double MX, double MY, double MZ) {
      super(World, X, Y, Z, 0.0D, 0.0D, 0.0D);
      this.textureManager = TextureManager;
      // Lifetime is 6 to 9 ticks.
      this.lifetime = 6 + this.random.nextInt(4);
      this.red = this.green = this.blue = this.random.nextFloat() * 0.6F + 0.4F;
      // Size comes from the x velocity argument: 0 gives scale 1, 1 gives 0.5; the base receives
      // zero velocity.
      this.scale = 1.0F - (float)MX * 0.5F;
   }

   @Override
   public int getRenderType() {
      return 3;
   }

   @Override
   public int getBrightnessForRender(float partialTicks) {
      return 61680;
   }

   @Override
   public void update() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      ++this.frame;
      if(this.frame == this.lifetime) {
         this.markDead();
      }

   }
}
