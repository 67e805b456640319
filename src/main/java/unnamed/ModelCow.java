/*
 * Shapes a four-legged model on top of ModelQuadruped2 and animates its head from a ColoredSheep.
 * setLivingAnimations samples the entity's eat progress and head rotation for the partial tick,
 * lowers the head and caches the angle. setRotationAngles then lets the superclass pose every part
 * and overwrites the head pitch with that cached angle, so the two calls must run in that order
 * each frame.
 */
package unnamed;

public class ModelCow extends ModelQuadruped2 {
   /**
    * Holds the head pitch from getHeadRotation, not the eat progress; it stays 0 until
    * setLivingAnimations first runs.
    */
   private float eatProgress;

   @Override
   public void setLivingAnimations(EntityLivingBase2 entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
      super.setLivingAnimations(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTickTime);
      // Throws ClassCastException unless the entity is a ColoredSheep. An eat progress of 0 keeps
      // the head at y 6, as built in the constructor, and 1 moves it to 15.
      this.head.posY = 6.0F + ((ColoredSheep)entitylivingbaseIn).getEatProgress(partialTickTime) * 9.0F;
      this.eatProgress = ((ColoredSheep)entitylivingbaseIn).getHeadRotation(partialTickTime);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entityIn) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
      this.head.rotateX = this.eatProgress;
   }

   public ModelCow() {
      // The head, body and legs built by the superclass are all replaced below with inflated
      // boxes; only the leg pivot height of 12 matches the superclass layout.
      super(12, 0.0F);
      this.head = new ModelPart(this, 0, 0);
      this.head.addBox(-3.0F, -4.0F, -4.0F, 6, 6, 6, 0.6F);
      this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
      this.body = new ModelPart(this, 28, 8);
      this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 1.75F);
      this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
      float f = 0.5F;
      this.frontLeftLeg = new ModelPart(this, 0, 16);
      this.frontLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
      this.frontLeftLeg.setRotationPoint(-3.0F, 12.0F, 7.0F);
      this.frontRightLeg = new ModelPart(this, 0, 16);
      this.frontRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
      this.frontRightLeg.setRotationPoint(3.0F, 12.0F, 7.0F);
      this.backLeftLeg = new ModelPart(this, 0, 16);
      this.backLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
      this.backLeftLeg.setRotationPoint(-3.0F, 12.0F, -5.0F);
      this.backRightLeg = new ModelPart(this, 0, 16);
      this.backRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, f);
      this.backRightLeg.setRotationPoint(3.0F, 12.0F, -5.0F);
   }
}
