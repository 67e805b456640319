/*
 * Poses an eight-part quadruped from a Sheep entity's state. setLivingAnimations resets every
 * pivot, applies the offsets for sneaking, sitting or sprinting, and records the result in
 * poseState. setRotationAngles, which render calls first, then reads poseState to choose the leg
 * and tail swing. The constructor registers texture offsets for named boxes from strings decoded
 * at runtime, and then builds the parts.
 */
package unnamed;

import net.minecraft.client.renderer.WorldRenderer;

public class HorseModel extends ModelBase2 {
   ModelPart body;
   ModelPart head;
   ModelPart neck;
   ModelPart legRight;
   ModelPart legLeft;
   ModelPart armRight;
   ModelPart armLeft;
   ModelPart tail;
   /**
    * 0 sneaking, 1 standing, 2 sitting and 3 sprinting, as set in setLivingAnimations.
    */
   int poseState;

	public HorseModel() {
		// Starts at the standing pose so the default gait applies before any living-animation
		// call.
		this.poseState = 1;
		// Each box name is decoded and registered with its texture offset through setBoxOffset
		// before any named box is added to the head.
		String bodyBoxDecoded = StringCipher
						.xorDecodeA("");
		this.setBoxOffset(ModelBox2.decodeText(bodyBoxDecoded), 0, 0);
		String headBoxDecoded = com.pelroza.client.dev.utils.particle.Element
						.decryptStringAlt("");
      
		this.setBoxOffset(WorldRenderer.H(headBoxDecoded), 0, 24);
		String neckBoxDecoded = StringCipher
						.xorDecodeA("");
      
		this.setBoxOffset(ModelBox2.decodeText(neckBoxDecoded), 0, 10);
		String neckStyleBoxDecoded = com.pelroza.client.dev.utils.particle.Element
						.decryptStringAlt("");
		
		this.setBoxOffset(WorldRenderer.H(neckStyleBoxDecoded), 6, 10);
      this.head = new ModelPart(this, ModelBox2.decodeText(com.pelroza.client.dev.utils.particle.Element
						.decryptStringAlt("")));
		String headShapeBoxDecoded = StringCipher
						.xorDecodeA("");
      
      // The head is built from a 5x4x5 block, a 3x2x2 block below its front and two 1x1x2 blocks
      // on top at x -2 and x 1.
      this.head.addNamedBox(WorldRenderer.H(headShapeBoxDecoded), -2.5F, -2.0F, -3.0F, 5, 4, 5);
		String muzzleBoxDecoded = com.pelroza.client.dev.utils.particle.Element
						.decryptStringAlt("");
      
      this.head.addNamedBox(ModelBox2.decodeText(muzzleBoxDecoded), -1.5F, 0.0F, -4.0F, 3, 2, 2);
		String leftEarBoxDecoded = StringCipher
						.xorDecodeA("");
      
      this.head.addNamedBox(WorldRenderer.H(leftEarBoxDecoded), -2.0F, -3.0F, 0.0F, 1, 1, 2);
		String rightEarBoxDecoded = com.pelroza.client.dev.utils.particle.Element
						.decryptStringAlt("");
      
      this.head.addNamedBox(ModelBox2.decodeText(rightEarBoxDecoded), 1.0F, -3.0F, 0.0F, 1, 1, 2);
      // These pivots must match the values that setLivingAnimations restores, or the standing pose
      // would drift from the built one.
      this.head.setPosition(0.0F, 15.0F, -9.0F);
      this.body = new ModelPart(this, 20, 0);
      this.body.addBoxScaled(-2.0F, 3.0F, -8.0F, 4, 16, 6, 0.0F);
      this.body.setPosition(0.0F, 12.0F, -10.0F);
      this.neck = new ModelPart(this, 0, 15);
      this.neck.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
      this.neck.rotateX = 0.9F;
      this.neck.setPosition(0.0F, 15.0F, 8.0F);
      this.tail = new ModelPart(this, 4, 15);
      this.tail.addBox(-0.5F, 0.0F, 0.0F, 1, 8, 1);
      this.tail.setPosition(0.0F, 20.0F, 14.0F);
      this.legLeft = new ModelPart(this, 8, 13);
      this.legLeft.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
      this.legLeft.setPosition(1.1F, 18.0F, 5.0F);
      this.legRight = new ModelPart(this, 8, 13);
      this.legRight.addBox(-1.0F, 0.0F, 1.0F, 2, 6, 2);
      this.legRight.setPosition(-1.1F, 18.0F, 5.0F);
      this.armLeft = new ModelPart(this, 40, 0);
      this.armLeft.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
      this.armLeft.setPosition(1.2F, 13.8F, -5.0F);
      this.armRight = new ModelPart(this, 40, 0);
      this.armRight.addBox(-1.0F, 0.0F, 0.0F, 2, 10, 2);
      this.armRight.setPosition(-1.2F, 13.8F, -5.0F);
	}

	@Override
	public void render(Entity2 entity, float swingX, float swingY, float rotateY, float rotateX, float rotateZ, float f) {
      this.setRotationAngles(swingX, swingY, rotateY, rotateX, rotateZ, f, entity);
      // Child branch: the head is drawn at 0.75 scale, shifted 10*f down and 4*f back, and the
      // rest at 0.5 scale, shifted 24*f down, each in its own push/pop.
      if (this.isChild) {
         float childScale = 2.0F;
         GlStateManager2.pushMatrix();
         GlStateManager2.scale(1.5F / childScale, 1.5F / childScale, 1.5F / childScale);
         GlStateManager2.translate(0.0F, 10.0F * f, 4.0F * f);
         this.head.render(f);
         GlStateManager2.popMatrix();
         GlStateManager2.pushMatrix();
         GlStateManager2.scale(1.0F / childScale, 1.0F / childScale, 1.0F / childScale);
         GlStateManager2.translate(0.0F, 24.0F * f, 0.0F);
         this.body.render(f);
         this.legLeft.render(f);
         this.legRight.render(f);
         this.armLeft.render(f);
         this.armRight.render(f);
         this.neck.render(f);
         this.tail.render(f);
         GlStateManager2.popMatrix();
      } else {
         this.head.render(f);
         this.body.render(f);
         this.neck.render(f);
         this.tail.render(f);
         this.legLeft.render(f);
         this.legRight.render(f);
         this.armLeft.render(f);
         this.armRight.render(f);
      }

	}

	@Override
	public void setLivingAnimations(EntityLivingBase2 mob, float limbSwing, float limbSwingAmount, float partialTicks) {
      // A mob that is not a Sheep fails here with a ClassCastException.
      Sheep sheep = (Sheep)mob;
      // Every pivot and the neck pitch are reset each call because the pose branches add offsets
      // with +=, which would pile up over frames.
      this.body.posY = 12.0F;
      this.body.posZ = -10.0F;
      this.head.posY = 15.0F;
      this.head.posZ = -9.0F;
      this.neck.posY = 15.0F;
      this.neck.posZ = 8.0F;
      this.tail.posY = 20.0F;
      this.tail.posZ = 14.0F;
      this.armLeft.posY = this.armRight.posY = 13.8F;
      this.armLeft.posZ = this.armRight.posZ = -5.0F;
      this.legLeft.posY = this.legRight.posY = 18.0F;
      this.legLeft.posZ = this.legRight.posZ = 5.0F;
      this.neck.rotateX = 0.9F;
      // Sneaking takes priority over sitting, and sitting over sprinting. The tail pitch set here
      // and in the sitting branch is replaced by setRotationAngles, while the neck pitch stays.
      if(sheep.isSneaking()) {
         this.body.posY += 1.0F;
         this.head.posY += 2.0F;
         this.neck.posY += 1.0F;
         this.tail.posY += -4.0F;
         this.tail.posZ += 2.0F;
         this.neck.rotateX = 1.5707964F;
         this.tail.rotateX = 1.5707964F;
         this.poseState = 0;
      } else if(sheep.isSitting()) {
         // Sitting lifts the tail to the neck's pivot height, which is 15 after the reset above.
         this.tail.posY = this.neck.posY;
         this.tail.posZ += 2.0F;
         this.neck.rotateX = 1.5707964F;
         this.tail.rotateX = 1.5707964F;
         this.poseState = 2;
      } else if(sheep.isSprinting()) {
         // The sprint angles for body, arms and legs survive because setRotationAngles skips
         // poseState 3. For the other states it sets the body to π/2 and overwrites the limbs.
         this.body.rotateX = 0.7853982F;
         this.body.posY += -4.0F;
         this.body.posZ += 5.0F;
         this.head.posY += -3.3F;
         this.head.posZ += 1.0F;
         this.neck.posY += 8.0F;
         this.neck.posZ += -2.0F;
         this.tail.posY += 2.0F;
         this.tail.posZ += -0.8F;
         this.neck.rotateX = 1.7278761F;
         this.tail.rotateX = 2.670354F;
         this.armLeft.rotateX = this.armRight.rotateX = -0.15707964F;
         this.armLeft.posY = this.armRight.posY = 15.8F;
         this.armLeft.posZ = this.armRight.posZ = -7.0F;
         this.legLeft.rotateX = this.legRight.rotateX = -1.5707964F;
         this.legLeft.posY = this.legRight.posY = 21.0F;
         this.legLeft.posZ = this.legRight.posZ = 1.0F;
         this.poseState = 3;
      } else {
         this.poseState = 1;
      }

	}

	@Override
	public void setRotationAngles(float rotateX, float rotateY, float rotateZ, float netHeadYaw, float headPitch, float scaleFactor, Entity2 entity) {
      // Degrees to radians, as in the other models.
      this.head.rotateX = headPitch / 57.295776F;
      this.head.rotateY = netHeadYaw / 57.295776F;
      if (this.poseState != 3) {
         this.body.rotateX = 1.5707964F;
         // Sitting gait: the legs are only 0.3 rad out of phase, the arms run π behind them, and
         // the tail swings ±π/10 around 1.7278761 rad.
         if (this.poseState == 2) {
            this.legLeft.rotateX = MathHelper2.sinTable(rotateX * 0.6662F) * 1.0F * rotateY;
            this.legRight.rotateX = MathHelper2.sinTable(rotateX * 0.6662F + 0.3F) * 1.0F * rotateY;
            this.armLeft.rotateX = MathHelper2.sinTable(rotateX * 0.6662F + 3.1415927F + 0.3F) * 1.0F * rotateY;
            this.armRight.rotateX = MathHelper2.sinTable(rotateX * 0.6662F + 3.1415927F) * 1.0F * rotateY;
            this.tail.rotateX = 1.7278761F + 0.31415927F * MathHelper2.sinTable(rotateX) * rotateY;
         } else {
            // Diagonal gait: the left leg moves with the right arm and the other pair is offset by
            // π. The tail amplitude is π/4 when standing and 0.47 rad when sneaking, and a rotateY
            // of 0 holds every limb still.
            this.legLeft.rotateX = MathHelper2.sinTable(rotateX * 0.6662F) * 1.0F * rotateY;
            this.legRight.rotateX = MathHelper2.sinTable(rotateX * 0.6662F + 3.1415927F) * 1.0F * rotateY;
            this.armLeft.rotateX = MathHelper2.sinTable(rotateX * 0.6662F + 3.1415927F) * 1.0F * rotateY;
            this.armRight.rotateX = MathHelper2.sinTable(rotateX * 0.6662F) * 1.0F * rotateY;
            if (this.poseState == 1) {
               this.tail.rotateX = 1.7278761F + 0.7853982F * MathHelper2.sinTable(rotateX) * rotateY;
            } else {
               this.tail.rotateX = 1.7278761F + 0.47123894F * MathHelper2.sinTable(rotateX) * rotateY;
            }
         }
      }

	}
}
