/*
 * Draws Enderman entities with an ArmedBipedModel and held-block and overlay layers. Every render
 * entry point goes to renderJittering, which sets the model's flags from the entity and then calls
 * the base render. While screaming, the drawn position is randomly shaken.
 */
package unnamed;

import com.pelroza.client.dev.Protection;

import java.util.Random;

public class ShakingMobRenderer extends LivingEntityRenderer {

   private ArmedBipedModel model;
   private Random random = new Random();
   private static final ResourceLocation2 texture = new ResourceLocation2(Protection.unscrambleString(JsonHelper.unscrambleAlt("")));


   @Override
   public void doRender(EntityLivingBase2 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderJittering((Enderman)entity, x, y, z, yaw, partialTicks);
   }

   @Override
   public void renderEntity(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderJittering((Enderman)entity, x, y, z, yaw, partialTicks);
   }

   @Override
   public void doRender(EntityLivingBase3 entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderJittering((Enderman)entity, x, y, z, yaw, partialTicks);
   }

   public ShakingMobRenderer(EntityRenderDispatcher2 renderManager) {
      super(renderManager, new ArmedBipedModel(0.0F), 0.5F);
      // The model's flags are written before each base render.
      this.model = (ArmedBipedModel)super.mainModel;
      this.addLayer(new OverlayLayer(this));
      this.addLayer(new HeldBlockLayer(this));
   }

   protected ResourceLocation2 getDefaultTexture(Enderman enderman) {
      return texture;
   }

   public void renderJittering(Enderman enderman, double x, double y, double z, float yaw, float partialTicks) {
      // holdingItem is true whenever the held block's material is anything other than
      // Material2.emptyBiome.
      this.model.holdingItem = enderman.getHeldBlock().getBlock().getMaterial() != Material2.emptyBiome;
      this.model.sneaking = enderman.isScreaming();
      if(enderman.isScreaming()) {
         double jitter = 0.02D;
         // nextGaussian has a standard deviation of 1, so x and z shift by a fresh offset with a
         // standard deviation of 0.02 each frame; y is untouched.
         x += this.random.nextGaussian() * jitter;
         z += this.random.nextGaussian() * jitter;
      }

      super.doRender(enderman, x, y, z, yaw, partialTicks);
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getDefaultTexture((Enderman)entity);
   }
}
