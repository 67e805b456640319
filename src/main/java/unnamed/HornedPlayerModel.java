/*
 * Extends the armor-stand posing model with two horns, a belt and a skirt, and rebuilds the limbs
 * as thin boxes on a 64x64 texture. render draws the inherited model first, then the extra parts
 * inside a pushed matrix, at half size for children. setRotationAngles runs the inherited posing
 * first. Then, for armor stands only, it sets arm and skirt visibility and copies the head pose
 * onto the horns and belt.
 */
package unnamed;

public class HornedPlayerModel extends PosedPlayerModel {
   public ModelPart leftHorn;
   public ModelPart belt;
   public ModelPart rightHorn;
   public ModelPart skirt;

   @Override
   public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
      super.render(entity, limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
      GlStateManager2.pushMatrix();
      if (this.isChild) {
         // limbSwing is reused as the divisor, so the extra parts are drawn at half size and
         // shifted down by 24 times scale; at scale 0.0625 that shift is 1.5.
         limbSwing = 2.0F;
         GlStateManager2.scale(1.0F / limbSwing, 1.0F / limbSwing, 1.0F / limbSwing);
         GlStateManager2.translate(0.0F, 24.0F * scale, 0.0F);
         this.leftHorn.render(scale);
         this.rightHorn.render(scale);
         this.belt.render(scale);
         this.skirt.render(scale);
      } else {
         // This 0.2 offset reaches only the extra parts, because super.render has already drawn
         // the inherited ones.
         if (entity.isSneaking()) {
            GlStateManager2.translate(0.0F, 0.2F, 0.0F);
         }

         this.leftHorn.render(scale);
         this.rightHorn.render(scale);
         this.belt.render(scale);
         this.skirt.render(scale);
      }

      // Pops the matrix pushed above so the child scale or sneak offset does not carry into later
      // drawing.
      GlStateManager2.popMatrix();
   }

   @Override
   public void renderRightArm(float scale) {
      boolean wasVisible;
      // Forces the right arm visible for this one draw and then restores the old flag.
      // setRotationAngles hides that arm on armor stands whose isNoBasePlate is false.
      wasVisible = this.rightArm.visible;
      this.rightArm.visible = true;
      super.renderRightArm(scale);
      this.rightArm.visible = wasVisible;
   }

   public HornedPlayerModel(float inflation) {
      super(inflation, 64, 64);
      // Replaces the parts built by the inherited constructor with new boxes, each placed at its
      // pivot with setPosition.
      this.head = new ModelPart(this, 0, 0);
      this.head.addBoxScaled(-1.0F, -7.0F, -1.0F, 2, 7, 2, inflation);
      this.head.setPosition(0.0F, 0.0F, 0.0F);
      this.body = new ModelPart(this, 0, 26);
      this.body.addBoxScaled(-6.0F, 0.0F, -1.5F, 12, 3, 3, inflation);
      this.body.setPosition(0.0F, 0.0F, 0.0F);
      this.rightArm = new ModelPart(this, 24, 0);
      this.rightArm.addBoxScaled(-2.0F, -2.0F, -1.0F, 2, 12, 2, inflation);
      this.rightArm.setPosition(-5.0F, 2.0F, 0.0F);
      this.leftArm = new ModelPart(this, 32, 16);
      this.leftArm.mirror = true;
      this.leftArm.addBoxScaled(0.0F, -2.0F, -1.0F, 2, 12, 2, inflation);
      this.leftArm.setPosition(5.0F, 2.0F, 0.0F);
      this.rightLeg = new ModelPart(this, 8, 0);
      this.rightLeg.addBoxScaled(-1.0F, 0.0F, -1.0F, 2, 11, 2, inflation);
      this.rightLeg.setPosition(-1.9F, 12.0F, 0.0F);
      this.leftLeg = new ModelPart(this, 40, 16);
      this.leftLeg.mirror = true;
      this.leftLeg.addBoxScaled(-1.0F, 0.0F, -1.0F, 2, 11, 2, inflation);
      this.leftLeg.setPosition(1.9F, 12.0F, 0.0F);
      this.leftHorn = new ModelPart(this, 16, 0);
      this.leftHorn.addBoxScaled(-3.0F, 3.0F, -1.0F, 2, 7, 2, inflation);
      this.leftHorn.setPosition(0.0F, 0.0F, 0.0F);
      this.leftHorn.visible = true;
      this.rightHorn = new ModelPart(this, 48, 16);
      this.rightHorn.addBoxScaled(1.0F, 3.0F, -1.0F, 2, 7, 2, inflation);
      this.rightHorn.setPosition(0.0F, 0.0F, 0.0F);
      this.belt = new ModelPart(this, 0, 48);
      this.belt.addBoxScaled(-4.0F, 10.0F, -1.0F, 8, 2, 2, inflation);
      this.belt.setPosition(0.0F, 0.0F, 0.0F);
      this.skirt = new ModelPart(this, 0, 32);
      this.skirt.addBoxScaled(-6.0F, 11.0F, -6.0F, 12, 1, 12, inflation);
      this.skirt.setPosition(0.0F, 12.0F, 0.0F);
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity2 entity) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
      // Other entities leave every part as it was, since the inherited method also returns early
      // for them.
      if (!(entity instanceof ArmorStandEntity)) {
         return;
      } else {
         ArmorStandEntity armorStand = (ArmorStandEntity)entity;
         // Both arms show only when the stand has no base plate, and a marker stand hides the
         // skirt.
         this.leftArm.visible = armorStand.isNoBasePlate();
         this.rightArm.visible = armorStand.isNoBasePlate();
         this.skirt.visible = !armorStand.isMarker();
         // Moves the leg pivots back to height 12, overriding the 11 the inherited call just set.
         this.leftLeg.setPosition(1.9F, 12.0F, 0.0F);
         this.rightLeg.setPosition(-1.9F, 12.0F, 0.0F);
         // 0.017453292 is pi/180, turning the pose's degrees into radians; the horns and belt all
         // follow the head pose.
         this.leftHorn.rotateX = 0.017453292F * armorStand.getHeadPose().getX();
         this.leftHorn.rotateY = 0.017453292F * armorStand.getHeadPose().getY();
         this.leftHorn.rotateZ = 0.017453292F * armorStand.getHeadPose().getZ();
         this.rightHorn.rotateX = 0.017453292F * armorStand.getHeadPose().getX();
         this.rightHorn.rotateY = 0.017453292F * armorStand.getHeadPose().getY();
         this.rightHorn.rotateZ = 0.017453292F * armorStand.getHeadPose().getZ();
         this.belt.rotateX = 0.017453292F * armorStand.getHeadPose().getX();
         this.belt.rotateY = 0.017453292F * armorStand.getHeadPose().getY();
         this.belt.rotateZ = 0.017453292F * armorStand.getHeadPose().getZ();
         limbSwingAmount = (armorStand.getLeftLegPose().getX() + armorStand.getRightLegPose().getX()) / 2.0F;
         limbSwingAmount = (armorStand.getLeftLegPose().getY() + armorStand.getRightLegPose().getY()) / 2.0F;
         limbSwing = (armorStand.getLeftLegPose().getZ() + armorStand.getRightLegPose().getZ()) / 2.0F;
         this.skirt.rotateX = 0.0F;
         // The skirt turns only about Y, opposite to the entity's yaw; a yaw of 90 degrees gives
         // about -1.571 radians.
         this.skirt.rotateY = 0.017453292F * -entity.rotationYaw;
         this.skirt.rotateZ = 0.0F;
      }
   }

   public HornedPlayerModel() {
      this(0.0F);
   }
}
