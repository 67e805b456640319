/*
 * Renders this living entity with the model given to the parent constructor and a 0.5 shadow. It
 * chooses between two textures by isCharged() and applies a fixed scale before each render.
 */
package unnamed;

import net.minecraft.client.renderer.StitcherException;
import net.minecraft.entity.ai.EntitySenses;

public class SlimeRenderer extends LivingEntityRenderer {
   private static final ResourceLocation2 SLIME_TEXTURE = new ResourceLocation2(EntitySenses.H(DataEntry.decodeAlt("")));
   private static final ResourceLocation2 CHARGED_SLIME_TEXTURE = new ResourceLocation2(StitcherException.e(PrioritizedLabel.decodeReversed("")));

   public SlimeRenderer(EntityRenderDispatcher2 renderManager) {
      super(renderManager, new EndCrystalModel(), 0.5F);
   }

   @Override
   protected void preRenderCallback(EntityLivingBase2 entitylivingbaseIn, float partialTickTime) {
      this.preRenderScale((FireballShooter)entitylivingbaseIn, partialTickTime);
   }

   protected void preRenderScale(FireballShooter slimeIn, float partialTickTime) {
      float stretch = 1.0F;
      // With stretch fixed at 1, both factors come to (8 + 1) / 2 = 4.5, so the model is scaled
      // uniformly by 4.5. The colour reset stops an earlier tint from carrying into the model.
      float xzScale = (8.0F + stretch) / 2.0F;
      float totalScale = (8.0F + 1.0F / stretch) / 2.0F;
      GlStateManager2.scale(totalScale, xzScale, totalScale);
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
   }

   protected ResourceLocation2 getSlimeTexture(FireballShooter slime) {
      // Charged entities get the second texture, and all others get the first.
      return slime.isCharged() ? CHARGED_SLIME_TEXTURE : SLIME_TEXTURE;
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getSlimeTexture((FireballShooter)entity);
   }
}
