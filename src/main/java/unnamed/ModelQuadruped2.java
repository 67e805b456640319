/*
 * Builds a generic four-legged model whose leg height sets where every part sits, and animates it
 * with a walking cycle. setRotationAngles converts head yaw and pitch from degrees to radians and
 * swings the legs in diagonal pairs. render calls it and draws the six parts, keeping a child's
 * head full size while halving the body and legs. Subclasses replace parts after construction and
 * can tune the child head through the two offset fields.
 */
package unnamed;

public class ModelQuadruped2 extends ModelBase2 {
   public ModelPart head = new ModelPart(this, 0, 0);
   public ModelPart backLeftLeg;
   public ModelPart frontLeftLeg;
   public ModelPart body;
   protected float headZOffset = 4.0F;
   public ModelPart backRightLeg;
   public ModelPart frontRightLeg;
   protected float headYOffset = 8.0F;

   /**
    * Every part is placed relative to height so the feet stay at y 24: with height 12 the legs
    * pivot at 12 and reach 24, the body pivots at 5 and the head at 6.
    */
   public ModelQuadruped2(int height, float scale) {
      this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
      this.head.setRotationPoint(0.0F, (float)(18 - height), -6.0F);
      this.body = new ModelPart(this, 28, 8);
      this.body.addBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, scale);
      this.body.setRotationPoint(0.0F, (float)(17 - height), 2.0F);
      this.frontLeftLeg = new ModelPart(this, 0, 16);
      this.frontLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, height, 4, scale);
      this.frontLeftLeg.setRotationPoint(-3.0F, (float)(24 - height), 7.0F);
      this.frontRightLeg = new ModelPart(this, 0, 16);
      this.frontRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, height, 4, scale);
      this.frontRightLeg.setRotationPoint(3.0F, (float)(24 - height), 7.0F);
      this.backLeftLeg = new ModelPart(this, 0, 16);
      this.backLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, height, 4, scale);
      this.backLeftLeg.setRotationPoint(-3.0F, (float)(24 - height), -5.0F);
      this.backRightLeg = new ModelPart(this, 0, 16);
      this.backRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, height, 4, scale);
      this.backRightLeg.setRotationPoint(3.0F, (float)(24 - height), -5.0F);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entityIn) {
	   ageInTicks = 57.295776F;
      // Dividing by 57.295776, which is 180/pi, turns degrees into radians.
      this.head.rotateX = headPitch / 57.295776F;
      this.head.rotateY = netHeadYaw / 57.295776F;
      // A quarter turn lays the 16-long body box along z instead of upright.
      this.body.rotateX = 1.5707964F;
      // frontLeftLeg and backRightLeg share a phase and the other two are offset by pi, so
      // diagonal legs move together; a limbSwingAmount of 0 leaves every leg straight.
      this.frontLeftLeg.rotateX = MathHelper2.sinTable(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.frontRightLeg.rotateX = MathHelper2.sinTable(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
      this.backLeftLeg.rotateX = MathHelper2.sinTable(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
      this.backRightLeg.rotateX = MathHelper2.sinTable(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
   }

   @Override
   public void render(Entity2 entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
      if(this.isChild) {
         float f = 2.0F;
         GlStateManager2.pushMatrix();
         // The head stays full size but is shifted by headYOffset and headZOffset, 8 and 4 units
         // by default, times scale.
         GlStateManager2.translate(0.0F, this.headYOffset * scale, this.headZOffset * scale);
         this.head.render(scale);
         GlStateManager2.popMatrix();
         GlStateManager2.pushMatrix();
         GlStateManager2.scale(1.0F / f, 1.0F / f, 1.0F / f);
         GlStateManager2.translate(0.0F, 24.0F * scale, 0.0F);
         this.body.render(scale);
         this.frontLeftLeg.render(scale);
         this.frontRightLeg.render(scale);
         this.backLeftLeg.render(scale);
         this.backRightLeg.render(scale);
         GlStateManager2.popMatrix();
      } else {
         this.head.render(scale);
         this.body.render(scale);
         this.frontLeftLeg.render(scale);
         this.frontRightLeg.render(scale);
         this.backLeftLeg.render(scale);
         this.backRightLeg.render(scale);
      }

   }
}
