/*
 * Biped model whose setRotationAngles poses the parts from an armor stand's stored angles and does
 * nothing for any other entity. The protected constructor lets subclasses choose the texture size,
 * while the public ones use 64x32.
 */
package unnamed;

public class PosedPlayerModel extends BipedModel {
   protected PosedPlayerModel(float inflation, int texWidth, int texHeight) {
      super(inflation, 0.0F, texWidth, texHeight);
   }

   public PosedPlayerModel(float inflation) {
      this(inflation, 64, 32);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity2 entity) {
      if (!(entity instanceof ArmorStandEntity)) {
         return;
      } else {
         ArmorStandEntity armorStand = (ArmorStandEntity)entity;
         // Angles are degrees times pi/180. The head is driven by getBodyPose and the body by
         // getHeadPose.
         this.head.rotateX = 0.017453292F * armorStand.getBodyPose().getX();
         this.head.rotateY = 0.017453292F * armorStand.getBodyPose().getY();
         this.head.rotateZ = 0.017453292F * armorStand.getBodyPose().getZ();
         // Positions are rewritten on every call, so values left by a subclass or earlier frame
         // are replaced: the head pivot goes to y 1 and the leg pivots to y 11 at x ±1.9.
         this.head.setPosition(0.0F, 1.0F, 0.0F);
         this.body.rotateX = 0.017453292F * armorStand.getHeadPose().getX();
         this.body.rotateY = 0.017453292F * armorStand.getHeadPose().getY();
         this.body.rotateZ = 0.017453292F * armorStand.getHeadPose().getZ();
         this.leftArm.rotateX = 0.017453292F * armorStand.getLeftArmPose().getX();
         this.leftArm.rotateY = 0.017453292F * armorStand.getLeftArmPose().getY();
         this.leftArm.rotateZ = 0.017453292F * armorStand.getLeftArmPose().getZ();
         this.rightArm.rotateX = 0.017453292F * armorStand.getRightArmPose().getX();
         this.rightArm.rotateY = 0.017453292F * armorStand.getRightArmPose().getY();
         this.rightArm.rotateZ = 0.017453292F * armorStand.getRightArmPose().getZ();
         this.leftLeg.rotateX = 0.017453292F * armorStand.getLeftLegPose().getX();
         this.leftLeg.rotateY = 0.017453292F * armorStand.getLeftLegPose().getY();
         this.leftLeg.rotateZ = 0.017453292F * armorStand.getLeftLegPose().getZ();
         this.leftLeg.setPosition(1.9F, 11.0F, 0.0F);
         this.rightLeg.rotateX = 0.017453292F * armorStand.getRightLegPose().getX();
         this.rightLeg.rotateY = 0.017453292F * armorStand.getRightLegPose().getY();
         this.rightLeg.rotateZ = 0.017453292F * armorStand.getRightLegPose().getZ();
         this.rightLeg.setPosition(-1.9F, 11.0F, 0.0F);
         // Runs last so the hat copies the head's final angles.
         this.copyModelAngles(this.head, this.hat);
      }
   }

   public PosedPlayerModel() {
      this(0.0F);
   }
}
