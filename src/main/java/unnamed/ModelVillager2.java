/*
 * Builds a twelve-part creature model and animates it from a ChargingMob's attack progress. The
 * constructor fixes each part's box, pivot and starting angles. setRotationAngles points the head,
 * ears and mouth along the look direction and maps the attack progress through a cosine onto the
 * coat, tail and leg pitches. render calls setRotationAngles and then draws every part, splitting
 * them for children into a full-size head group and a half-size body group.
 */
package unnamed;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.optifine.PlayerItemModel;
import net.minecraft.util.ChatComponentProcessor;

public class ModelVillager2 extends ModelBase2 {
   ModelPart rightLeg;
   ModelPart nose;
   ModelPart rightEar;
   ModelPart leftEar;
   ModelPart head;
   ModelPart rightTail;
   ModelPart snout;
   /**
    * Cosine of attack progress times pi: 1 at progress 0, 0 at 0.5 and -1 at 1; rewritten on every
    * setRotationAngles call.
    */
   private float armSwing = 0.0F;
   ModelPart rightCoat;
   ModelPart leftTail;
   ModelPart mouth;
   private float prevAngle = 0.0F;
   ModelPart leftLeg;
   ModelPart leftCoat;

   public ModelVillager2() {
      String keyAt6x10 = PlayerItemModel.e("");
      String keyAt0x10 = ChatComponentProcessor.e("");
      String keyAt0x24 = PlayerItemModel.e("");
      String keyAt0x0 = ChatComponentProcessor.e("");
      this.prevAngle = 0.0F;
      this.setBoxOffset(EntityAIBase.H(keyAt0x0), 0, 0);
      this.setBoxOffset(CaseInsensitiveMap.xorDecodeA(keyAt0x24), 0, 24);
      this.setBoxOffset(EntityAIBase.H(keyAt0x10), 0, 10);
      this.setBoxOffset(CaseInsensitiveMap.xorDecodeA(keyAt6x10), 6, 10);
      // Every part below gets mirror set and explicit angles through setRotation. The coat and leg
      // angles are starting values that setRotationAngles replaces, while the snout and nose keep
      // their -20 degree tilt because nothing later changes them.
      this.rightTail = new ModelPart(this, 26, 24);
      this.rightTail.addBox(-1.0F, 5.5F, -3.7F, 2, 1, 7);
      this.rightTail.setRotationPoint(3.0F, 17.5F, 3.7F);
      this.rightTail.mirror = true;
      this.setRotation(this.rightTail, 0.0F, 0.0F, 0.0F);
      this.leftTail = new ModelPart(this, 8, 24);
      this.leftTail.addBox(-1.0F, 5.5F, -3.7F, 2, 1, 7);
      this.leftTail.setRotationPoint(-3.0F, 17.5F, 3.7F);
      this.leftTail.mirror = true;
      this.setRotation(this.leftTail, 0.0F, 0.0F, 0.0F);
      this.rightCoat = new ModelPart(this, 30, 15);
      this.rightCoat.addBox(-1.0F, 0.0F, 0.0F, 2, 4, 5);
      this.rightCoat.setRotationPoint(3.0F, 17.5F, 3.7F);
      this.rightCoat.mirror = true;
      this.setRotation(this.rightCoat, -0.34906584F, 0.0F, 0.0F);
      this.leftCoat = new ModelPart(this, 16, 15);
      this.leftCoat.addBox(-1.0F, 0.0F, 0.0F, 2, 4, 5);
      this.leftCoat.setRotationPoint(-3.0F, 17.5F, 3.7F);
      this.leftCoat.mirror = true;
      this.setRotation(this.leftCoat, -0.34906584F, 0.0F, 0.0F);
      this.snout = new ModelPart(this, 0, 0);
      this.snout.addBox(-3.0F, -2.0F, -10.0F, 6, 5, 10);
      this.snout.setRotationPoint(0.0F, 19.0F, 8.0F);
      this.snout.mirror = true;
      this.setRotation(this.snout, -0.34906584F, 0.0F, 0.0F);
      this.leftLeg = new ModelPart(this, 8, 15);
      this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 7, 2);
      this.leftLeg.setRotationPoint(3.0F, 17.0F, -1.0F);
      this.leftLeg.mirror = true;
      this.setRotation(this.leftLeg, -0.17453292F, 0.0F, 0.0F);
      this.rightLeg = new ModelPart(this, 0, 15);
      this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 7, 2);
      this.rightLeg.setRotationPoint(-3.0F, 17.0F, -1.0F);
      this.rightLeg.mirror = true;
      this.setRotation(this.rightLeg, -0.17453292F, 0.0F, 0.0F);
      this.head = new ModelPart(this, 32, 0);
      this.head.addBox(-2.5F, -4.0F, -5.0F, 5, 4, 5);
      this.head.setRotationPoint(0.0F, 16.0F, -1.0F);
      this.head.mirror = true;
      this.setRotation(this.head, 0.0F, 0.0F, 0.0F);
      this.rightEar = new ModelPart(this, 52, 0);
      this.rightEar.addBox(-2.5F, -9.0F, -1.0F, 2, 5, 1);
      this.rightEar.setRotationPoint(0.0F, 16.0F, -1.0F);
      this.rightEar.mirror = true;
      this.setRotation(this.rightEar, 0.0F, -0.2617994F, 0.0F);
      this.leftEar = new ModelPart(this, 58, 0);
      this.leftEar.addBox(0.5F, -9.0F, -1.0F, 2, 5, 1);
      this.leftEar.setRotationPoint(0.0F, 16.0F, -1.0F);
      this.leftEar.mirror = true;
      this.setRotation(this.leftEar, 0.0F, 0.2617994F, 0.0F);
      this.nose = new ModelPart(this, 52, 6);
      this.nose.addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2);
      this.nose.setRotationPoint(0.0F, 20.0F, 7.0F);
      this.nose.mirror = true;
      this.setRotation(this.nose, -0.3490659F, 0.0F, 0.0F);
      this.mouth = new ModelPart(this, 32, 9);
      this.mouth.addBox(-0.5F, -2.5F, -5.5F, 1, 1, 1);
      this.mouth.setRotationPoint(0.0F, 16.0F, -1.0F);
      this.mouth.mirror = true;
      this.setRotation(this.mouth, 0.0F, 0.0F, 0.0F);
   }

   /**
    * Sets all three angles at once, in radians.
    */
   private void setRotation(ModelPart model, float x, float y, float z) {
      model.rotateX = x;
      model.rotateY = y;
      model.rotateZ = z;
   }

   @Override
   public void render(Entity2 entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
      // Children draw the head, ears and mouth at full size, shifted by 5 on y and 2 on z times
      // scale. The remaining parts, including snout and nose, are halved and moved down 24 scaled
      // units.
      if(this.isChild) {
         float f = 2.0F;
         GlStateManager2.pushMatrix();
         GlStateManager2.translate(0.0F, 5.0F * scale, 2.0F * scale);
         this.head.render(scale);
         this.leftEar.render(scale);
         this.rightEar.render(scale);
         this.mouth.render(scale);
         GlStateManager2.popMatrix();
         GlStateManager2.pushMatrix();
         GlStateManager2.scale(1.0F / f, 1.0F / f, 1.0F / f);
         GlStateManager2.translate(0.0F, 24.0F * scale, 0.0F);
         this.rightTail.render(scale);
         this.leftTail.render(scale);
         this.rightCoat.render(scale);
         this.leftCoat.render(scale);
         this.snout.render(scale);
         this.leftLeg.render(scale);
         this.rightLeg.render(scale);
         this.nose.render(scale);
         GlStateManager2.popMatrix();
      } else {
         this.rightTail.render(scale);
         this.leftTail.render(scale);
         this.rightCoat.render(scale);
         this.leftCoat.render(scale);
         this.snout.render(scale);
         this.leftLeg.render(scale);
         this.rightLeg.render(scale);
         this.head.render(scale);
         this.rightEar.render(scale);
         this.leftEar.render(scale);
         this.nose.render(scale);
         this.mouth.render(scale);
      }

   }

   /**
    * Left empty and without a super call, so nothing happens in this step for this model.
    */
   @Override
   public void setLivingAnimations(EntityLivingBase2 entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
   }

   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entityIn) {
      // The part of ageInTicks beyond ticksExisted, passed on to getAttackProgress.
      float f = ageInTicks - entityIn.ticksExisted;
      // Throws ClassCastException unless the entity is a ChargingMob.
      ChargingMob entityvillagerv1 = (ChargingMob)entityIn;
      // Multiplying by 0.017453292, pi/180, turns degrees into radians.
      this.head.rotateY = netHeadYaw * 0.017453292F;
      this.head.rotateX = headPitch * 0.017453292F;
      this.mouth.rotateX = this.head.rotateX;
      this.mouth.rotateY = this.head.rotateY;
      this.rightEar.rotateX = this.head.rotateX;
      this.leftEar.rotateX = this.head.rotateX;
      // Ears share the head pitch and splay 15 degrees either side of its yaw, the same offsets
      // the constructor set.
      this.rightEar.rotateY = this.mouth.rotateY - 0.2617994F;
      this.leftEar.rotateY = this.mouth.rotateY + 0.2617994F;
      this.armSwing = MathHelper2.cosTable(entityvillagerv1.getAttackProgress(f) * 3.1415927F);
      // Worked range: armSwing 1 gives coats 29 degrees, tails 50 and legs -51; armSwing -1 gives
      // coats -71, tails -50 and legs 29.
      this.rightCoat.rotateX = this.leftCoat.rotateX = (this.armSwing * 50.0F - 21.0F) * 0.017453292F;
      this.rightTail.rotateX = this.leftTail.rotateX = this.armSwing * 50.0F * 0.017453292F;
      this.leftLeg.rotateX = this.rightLeg.rotateX = (this.armSwing * -40.0F - 11.0F) * 0.017453292F;
   }
}
