/*
 * Keeps ModelQuadruped2's legs (height 12, no inflation) but swaps in a longer head and a narrower
 * body. The head is driven from a ColoredSheep in two steps: setLivingAnimations lowers it by eat
 * progress and caches the head rotation, and setRotationAngles then writes that value over the
 * superclass's pitch.
 */
package unnamed;

public class ModelPig extends ModelQuadruped2 {
   private float eatProgress;

   @Override
   public void setLivingAnimations(EntityLivingBase2 entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
      super.setLivingAnimations(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTickTime);
      this.head.posY = 6.0F + ((ColoredSheep)entitylivingbaseIn).getEatProgress(partialTickTime) * 9.0F;
      this.eatProgress = ((ColoredSheep)entitylivingbaseIn).getHeadRotation(partialTickTime);
   }

   public ModelPig() {
      super(12, 0.0F);
      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
      this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
      this.body = new ModelPart(this, 28, 8);
      this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
      this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entityIn) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
      // Replaces the pitch the superclass derived from headPitch, so the cached value must be
      // current.
      this.head.rotateX = this.eatProgress;
   }
}
