/*
 * Draws WanderingMob entities with a SegmentedBodyModel and one shared static texture. The death
 * rotation is a constant 180 degrees, supplied through getRotationOffset.
 */
package unnamed;

import net.minecraft.client.renderer.RegionRenderCacheBuilder;

public class RotatedMobRenderer extends LivingEntityRenderer {

   private static final ResourceLocation2 texture = new ResourceLocation2(RegionRenderCacheBuilder.e(RenderStats.decodeXorB("")));


   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getDefaultTexture((WanderingMob)entity);
   }

   protected float getRotationOffset(WanderingMob mob) {
      return 180.0F;
   }

   @Override
   protected float getDeathRotation(EntityLivingBase2 entity) {
      // This ignores the entity's state and always yields 180.
      return this.getRotationOffset((WanderingMob)entity);
   }

   public RotatedMobRenderer(EntityRenderDispatcher2 renderManager) {
      super(renderManager, new SegmentedBodyModel(), 0.3F);
   }

   protected ResourceLocation2 getDefaultTexture(WanderingMob mob) {
      return texture;
   }
}
