/*
 * Builds a seven-part humanoid and poses it every frame from movement and state inputs. render
 * first calls setRotationAngles, which rewrites each part's angles and pivots from the walk phase
 * and speed, head yaw and pitch in degrees, a tick counter, swingProgress, the two arm-pose ints
 * and the sneak flag, and then draws the parts inside a pushed matrix. copyProperties carries
 * these pose fields from one biped to another. The hat copies the head's finished transform as the
 * last step of setRotationAngles, so any head change must come before that copy.
 */
package unnamed;

public class BipedModel extends ModelBase2 {
   /** The model's head. */
   public ModelPart head;
   /** The model's hat. */
   public ModelPart hat;
   /** The model's body. */
   public ModelPart body;
   /** The model's right arm. */
   public ModelPart rightArm;
   /** The model's left arm. */
   public ModelPart leftArm;
   /** The model's right leg. */
   public ModelPart rightLeg;
   /** The model's left leg. */
   public ModelPart leftLeg;
   /** Right arm pose: 1 lowers the arm, 3 also turns it inwards. */
   public int armState;
   /** Left arm pose; when non-zero the left arm is tilted by it. */
   public int swingTicks;
   /** Is the model in a sneaking state? */
   public boolean isSneaking;
   /** Should both arms point forward along the head's direction? */
   public boolean armsRaised;

	/**
	 * Shows or hides all seven parts through their visible flags; despite its name it never
	 * touches the mirror flags set in the constructor.
	 */
	public void setMirror(boolean visible) {
      this.head.visible = visible;
      this.hat.visible = visible;
      this.body.visible = visible;
      this.rightArm.visible = visible;
      this.leftArm.visible = visible;
      this.rightLeg.visible = visible;
      this.leftLeg.visible = visible;
	}

	/**
	 * Delegates with no vertical pivot offset and a 64x32 texture.
	 */
	public BipedModel(float f) {
      this(f, 0.0F, 64, 32);
	}

	public BipedModel() {
      this(0.0F);
	}

	/**
	 * Base fields are always copied; the four pose fields are copied only when the other model is
	 * a BipedModel, and otherwise they keep their current values.
	 */
	@Override
	public void copyProperties(ModelBase2 other) {
      super.copyProperties(other);
      if (other instanceof BipedModel) {
    	 BipedModel model = (BipedModel)other;
         this.swingTicks = model.swingTicks;
         this.armState = model.armState;
         this.isSneaking = model.isSneaking;
         this.armsRaised = model.armsRaised;
      }

	}
	


   @Override
   public void render(Entity2 entity, float swingX, float swingY, float rotateY, float x, float y, float f) {
      // Angles are computed before anything is drawn so that every part renders with this frame's
      // pose.
      this.setRotationAngles(swingX, swingY, rotateY, x, y, f, entity);
      GlStateManager2.pushMatrix();
      // Child branch: the head is drawn at 1.5/2 = 0.75 scale and shifted down 16*f, and then the
      // matrix is popped and pushed again so the rest is drawn at 0.5 scale and shifted 24*f, with
      // no compounding of the two scales.
      if (this.isChild) {
         float scale = 2.0F;
         GlStateManager2.scale(1.5F / scale, 1.5F / scale, 1.5F / scale);
         GlStateManager2.translate(0.0F, 16.0F * f, 0.0F);
         this.head.render(f);
         GlStateManager2.popMatrix();
         GlStateManager2.pushMatrix();
         GlStateManager2.scale(1.0F / scale, 1.0F / scale, 1.0F / scale);
         GlStateManager2.translate(0.0F, 24.0F * f, 0.0F);
         this.body.render(f);
         this.rightArm.render(f);
         this.leftArm.render(f);
         this.rightLeg.render(f);
         this.leftLeg.render(f);
         this.hat.render(f);
      } else {
         // This reads the entity's own sneak state, not the isSneaking field, and lowers the whole
         // adult model by 0.2 units.
         if (entity.isSneaking()) {
            GlStateManager2.translate(0.0F, 0.2F, 0.0F);
         }

         this.head.render(f);
         this.body.render(f);
         this.rightArm.render(f);
         this.leftArm.render(f);
         this.rightLeg.render(f);
         this.leftLeg.render(f);
         this.hat.render(f);
      }

      // Pops the matrix pushed at the start, or the second push in the child branch, so the
      // caller's transform is restored.
      GlStateManager2.popMatrix();
   }

   @Override
   public void setRotationAngles(float rotateX, float rotateY, float rotateZ, float netHeadYaw, float headPitch, float scaleFactor, Entity2 entity) {
      // Dividing by 57.295776 (180/π) turns degrees into radians; for example, a 90 degree yaw
      // gives about 1.5708.
      this.head.rotateY = netHeadYaw / 57.295776F;
      this.head.rotateX = headPitch / 57.295776F;
      // The right arm is offset by π, so the arms swing in opposite phase with amplitude 2*0.5 = 1
      // times rotateY; the legs use amplitude 1.4, and the right leg moves with the left arm.
      this.rightArm.rotateX = MathHelper2.sinTable(rotateX * 0.6662F + 3.1415927F) * 2.0F * rotateY * 0.5F;
      this.leftArm.rotateX = MathHelper2.sinTable(rotateX * 0.6662F) * 2.0F * rotateY * 0.5F;
      this.rightArm.rotateZ = 0.0F;
      this.leftArm.rotateZ = 0.0F;
      this.rightLeg.rotateX = MathHelper2.sinTable(rotateX * 0.6662F) * 1.4F * rotateY;
      this.leftLeg.rotateX = MathHelper2.sinTable(rotateX * 0.6662F + 3.1415927F) * 1.4F * rotateY;
      this.rightLeg.rotateY = 0.0F;
      this.leftLeg.rotateY = 0.0F;
      // Adds a 36 degree forward lift to both arms on top of the swing, and replaces the leg swing
      // with a fixed 72 degree forward pitch and an 18 degree outward yaw for each leg.
      if (this.isHoldingItem) {
         this.rightArm.rotateX += -0.62831855F;
         this.leftArm.rotateX += -0.62831855F;
         this.rightLeg.rotateX = -1.2566371F;
         this.leftLeg.rotateX = -1.2566371F;
         this.rightLeg.rotateY = 0.31415927F;
         this.leftLeg.rotateY = -0.31415927F;
      }

      // Halves the walk swing and pitches the arm back π/10 per unit; for example, swingTicks 1
      // gives swing*0.5 - 0.314.
      if (this.swingTicks != 0) {
         this.leftArm.rotateX = this.leftArm.rotateX * 0.5F - 0.31415927F * (float)this.swingTicks;
      }

      // The right arm's yaw and roll are reset before the switch so that case 3's yaw does not
      // carry over into frames with other states.
      this.rightArm.rotateY = 0.0F;
      this.rightArm.rotateZ = 0.0F;
      // State 1 gives swing*0.5 - 0.314, state 3 gives swing*0.5 - 0.942 plus a -30 degree yaw,
      // and any other value leaves the walk swing as it is.
      switch(this.armState) {
      case 1:
         this.rightArm.rotateX = this.rightArm.rotateX * 0.5F - 0.31415927F * (float)this.armState;
         break;
		case 3:
         this.rightArm.rotateX = this.rightArm.rotateX * 0.5F - 0.31415927F * (float)this.armState;
         this.rightArm.rotateY = -0.5235988F;
      }

      this.leftArm.rotateY = 0.0F;
      float progress;
      float swingCurve;
      float headFactor;
      // Values at or below -9990 skip the swing block. Body yaw is cos(sqrt(p)*2π)*0.2, and the
      // shoulder pivots orbit the body centre at radius 5 so the arms stay attached while the
      // torso twists.
      if (this.swingProgress > -9990.0F) {
         progress = this.swingProgress;
         this.body.rotateY = MathHelper2.cosTable(MathHelper2.sqrtFloat(progress) * 3.1415927F * 2.0F) * 0.2F;
         this.rightArm.posZ = MathHelper2.cosTable(this.body.rotateY) * 5.0F;
         this.rightArm.posX = -MathHelper2.sinTable(this.body.rotateY) * 5.0F;
         this.leftArm.posZ = -MathHelper2.cosTable(this.body.rotateY) * 5.0F;
         this.leftArm.posX = MathHelper2.sinTable(this.body.rotateY) * 5.0F;
         this.rightArm.rotateY += this.body.rotateY;
         this.leftArm.rotateY += this.body.rotateY;
         this.leftArm.rotateX += this.body.rotateY;
         // Eases the progress as 1-(1-p)^4; for example, p = 0.5 gives 0.9375, and swingCurve =
         // cos(0.9375π) ≈ -0.98.
         progress = 1.0F - this.swingProgress;
         progress *= progress;
         progress *= progress;
         progress = 1.0F - progress;
         swingCurve = MathHelper2.cosTable(progress * 3.1415927F);
         // Ties the swing depth to the head's pitch relative to 0.7 rad, fading with cos(pπ) as
         // the swing goes on.
         headFactor = MathHelper2.cosTable(this.swingProgress * 3.1415927F) * -(this.head.rotateX - 0.7F) * 0.75F;
         this.rightArm.rotateX = (float)((double)this.rightArm.rotateX - ((double)swingCurve * 1.2D + (double)headFactor));
         this.rightArm.rotateY += this.body.rotateY * 2.0F;
         this.rightArm.rotateZ += MathHelper2.cosTable(this.swingProgress * 3.1415927F) * -0.4F;
      }

      // Sneaking tilts the body 0.5 rad, moves the leg pivots back to z 4 and up to y 9, and drops
      // the head by 1. The else branch restores the defaults every frame, because the pivots
      // persist on the parts between calls.
      if (this.isSneaking) {
         this.body.rotateX = 0.5F;
         this.rightArm.rotateX += 0.4F;
         this.leftArm.rotateX += 0.4F;
         this.rightLeg.posZ = 4.0F;
         this.leftLeg.posZ = 4.0F;
         this.rightLeg.posY = 9.0F;
         this.leftLeg.posY = 9.0F;
         this.head.posY = 1.0F;
      } else {
         this.body.rotateX = 0.0F;
         this.rightLeg.posZ = 0.1F;
         this.leftLeg.posZ = 0.1F;
         this.rightLeg.posY = 12.0F;
         this.leftLeg.posY = 12.0F;
         this.head.posY = 0.0F;
      }

      // Idle sway driven by the tick counter: arm roll moves between 0 and 0.1 rad and pitch by
      // ±0.05, mirrored on the left arm.
      this.rightArm.rotateZ += MathHelper2.sinTable(rotateZ * 0.09F) * 0.05F + 0.05F;
      this.leftArm.rotateZ -= MathHelper2.sinTable(rotateZ * 0.09F) * 0.05F + 0.05F;
      this.rightArm.rotateX += MathHelper2.cosTable(rotateZ * 0.067F) * 0.05F;
      this.leftArm.rotateX -= MathHelper2.cosTable(rotateZ * 0.067F) * 0.05F;
      // Overrides all earlier arm angles: both arms point along the head at pitch -π/2 plus head
      // pitch, with yaw set to head yaw -0.1 on the right and +0.5 on the left. progress and
      // swingCurve are zeroed, so their terms vanish, and the sway is then applied again.
      if (this.armsRaised) {
         progress = 0.0F;
         swingCurve = 0.0F;
         this.rightArm.rotateZ = 0.0F;
         this.leftArm.rotateZ = 0.0F;
         this.rightArm.rotateY = -(0.1F - progress * 0.6F) + this.head.rotateY;
         this.leftArm.rotateY = 0.1F - progress * 0.6F + this.head.rotateY + 0.4F;
         this.rightArm.rotateX = -1.5707964F + this.head.rotateX;
         this.leftArm.rotateX = -1.5707964F + this.head.rotateX;
         this.rightArm.rotateX -= progress * 1.2F - swingCurve * 0.4F;
         this.leftArm.rotateX -= progress * 1.2F - swingCurve * 0.4F;
         this.rightArm.rotateZ += MathHelper2.sinTable(rotateZ * 0.09F) * 0.05F + 0.05F;
         this.leftArm.rotateZ -= MathHelper2.sinTable(rotateZ * 0.09F) * 0.05F + 0.05F;
         this.rightArm.rotateX += MathHelper2.cosTable(rotateZ * 0.067F) * 0.05F;
         this.leftArm.rotateX -= MathHelper2.cosTable(rotateZ * 0.067F) * 0.05F;
      }


      // Must stay last so the hat follows the head's final angles and pivot.
      copyModelAngles(this.head, this.hat);
   }

   /**
    * Only calls the right arm's applyTransform with the given scale; it does not draw the arm.
    */
   public void renderRightArm(float scaleFactor) {
      this.rightArm.applyTransform(scaleFactor);
   }

   /**
    * scaleFactor inflates each box, and the hat gets an extra 0.5 so it encloses the head. rotY is
    * added to every part's Y pivot. Each arm box starts inward of its pivot at x = ±5, so the arm
    * extends outward. The limb pairs share texture offsets, and the left copies are mirrored.
    */
   public BipedModel(float scaleFactor, float rotY, int width, int height) {
      this.textureWidth = width;
      this.textureHeight = height;
      this.head = new ModelPart(this, 0, 0);//head
      this.head.addBoxScaled(-4.0F, -8.0F, -4.0F, 8, 8, 8, scaleFactor);
      this.head.setPosition(0.0F, 0.0F + rotY, 0.0F);
      this.hat = new ModelPart(this, 32, 0);
      this.hat.addBoxScaled(-4.0F, -8.0F, -4.0F, 8, 8, 8, scaleFactor + 0.5F);
      this.hat.setPosition(0.0F, 0.0F + rotY, 0.0F);
      this.body = new ModelPart(this, 16, 16);//body
      this.body.addBoxScaled(-4.0F, 0.0F, -2.0F, 8, 12, 4, scaleFactor);
      this.body.setPosition(0.0F, 0.0F + rotY, 0.0F);
      this.rightArm = new ModelPart(this, 40, 16);//right arm
      this.rightArm.addBoxScaled(-3.0F, -2.0F, -2.0F, 4, 12, 4, scaleFactor);
      this.rightArm.setPosition(-5.0F, 2.0F + rotY, 0.0F);
      this.leftArm = new ModelPart(this, 40, 16);//left arm
      this.leftArm.mirror = true;
      this.leftArm.addBoxScaled(-1.0F, -2.0F, -2.0F, 4, 12, 4, scaleFactor);
      this.leftArm.setPosition(5.0F, 2.0F + rotY, 0.0F);
      this.rightLeg = new ModelPart(this, 0, 16);//right leg
      this.rightLeg.addBoxScaled(-2.0F, 0.0F, -2.0F, 4, 12, 4, scaleFactor);
      this.rightLeg.setPosition(-1.9F, 12.0F + rotY, 0.0F);
      this.leftLeg = new ModelPart(this, 0, 16);//left leg
      this.leftLeg.mirror = true;
      this.leftLeg.addBoxScaled(-2.0F, 0.0F, -2.0F, 4, 12, 4, scaleFactor);
      this.leftLeg.setPosition(1.9F, 12.0F + rotY, 0.0F);
      
   }
}
