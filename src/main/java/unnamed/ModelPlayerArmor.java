/*
 * Extends the biped model with a second layer, inflated by 0.25, over the limbs and body, plus a
 * cape and a hood on a 64x64 texture. setRotationAngles poses the base parts first and then copies
 * their angles onto the overlays so the layer moves with the limbs. render draws the base model
 * through the superclass, then the overlays under the same child or sneaking transform. setMirror
 * shows or hides every added part at once.
 */
package unnamed;

public class ModelPlayerArmor extends BipedModel {
   private ModelPart hood = new ModelPart(this, 24, 0);
   /**
    * Set once in the constructor; it makes the arm boxes 3 wide instead of 4 and makes
    * renderRightArm shift the right arm.
    */
   private boolean slimArms;
   private ModelPart cape;
   public ModelPart leftLeg5;
   public ModelPart rightLeg5;
   public ModelPart leftSleeve;
   public ModelPart leftArm2;
   public ModelPart body2;

   /**
    * Draws the left arm and its overlay at the fixed scale 0.0625, one sixteenth.
    */
   public void renderArms() {
      this.leftArm.render(0.0625F);
      this.leftArm2.render(0.0625F);
   }

   public ModelPlayerArmor(float modelSize, boolean slimArmsIn) {
      super(modelSize, 0.0F, 64, 64);
      this.slimArms = slimArmsIn;
      this.hood.addBox(-3.0F, -6.0F, -1.0F, 6, 6, 1, modelSize);
      this.cape = new ModelPart(this, 0, 0);
      // The cape samples a 64x32 texture while the rest of the model uses 64x64.
      this.cape.setTextureSize(64, 32);
      this.cape.addBox(-5.0F, 0.0F, -1.0F, 10, 16, 1, modelSize);
      ModelPlayerArmor modelPlayerArmor = this;
      ModelPlayerArmor self;
      // Slim arms are 3 units wide and pivot at y 2.5; the wide branch uses 4 and y 2.0 and leaves
      // rightArm as the superclass built it.
      if(slimArmsIn) {
    	  self = this;
         this.leftArm = new ModelPart(this, 32, 48);
         self.leftArm.addBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, modelSize);
         self.leftArm.setRotationPoint(5.0F, 2.5F, 0.0F);
         modelPlayerArmor.rightArm = new ModelPart(this, 40, 16);
         modelPlayerArmor.rightArm.addBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, modelSize);
         modelPlayerArmor.rightArm.setRotationPoint(-5.0F, 2.5F, 0.0F);
         modelPlayerArmor.leftArm2 = new ModelPart(this, 48, 48);
         modelPlayerArmor.leftArm2.addBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, modelSize + 0.25F);
         modelPlayerArmor.leftArm2.setRotationPoint(5.0F, 2.5F, 0.0F);
         modelPlayerArmor.leftSleeve = new ModelPart(this, 40, 32);
         modelPlayerArmor.leftSleeve.addBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, modelSize + 0.25F);
         modelPlayerArmor.leftSleeve.setRotationPoint(-5.0F, 2.5F, 10.0F);
      } else {
    	  self = this;
         this.leftArm = new ModelPart(this, 32, 48);
         self.leftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize);
         self.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
         this.leftArm2 = new ModelPart(this, 48, 48);
         this.leftArm2.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
         this.leftArm2.setRotationPoint(5.0F, 2.0F, 0.0F);
         modelPlayerArmor = this;
         this.leftSleeve = new ModelPart(this, 40, 32);
         modelPlayerArmor.leftSleeve.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
         modelPlayerArmor.leftSleeve.setRotationPoint(-5.0F, 2.0F, 10.0F);
      }

      // Overlay boxes use modelSize + 0.25, so each is slightly larger than the base part it
      // follows.
      this.leftLeg = new ModelPart(this, 16, 48);
      this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize);
      this.leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
      this.rightLeg5 = new ModelPart(this, 0, 48);
      this.rightLeg5.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
      this.rightLeg5.setRotationPoint(1.9F, 12.0F, 0.0F);
      this.leftLeg5 = new ModelPart(this, 0, 32);
      this.leftLeg5.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize + 0.25F);
      this.leftLeg5.setRotationPoint(-1.9F, 12.0F, 0.0F);
      this.body2 = new ModelPart(this, 16, 32);
      this.body2.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize + 0.25F);
      this.body2.setRotationPoint(0.0F, 0.0F, 0.0F);
   }

   /**
    * Pairs rightArm with leftSleeve, the overlay that copies rightArm's angles.
    */
   public void renderArmLayers() {
      this.rightArm.render(0.0625F);
      this.leftSleeve.render(0.0625F);
   }

   public void renderCape(float scale) {
      this.cape.render(scale);
   }

   @Override
   public void setMirror(boolean mirror) {
      super.setMirror(mirror);
      this.leftArm2.showModel = mirror;
      this.leftSleeve.showModel = mirror;
      this.rightLeg5.showModel = mirror;
      this.leftLeg5.showModel = mirror;
      this.body2.showModel = mirror;
      this.cape.showModel = mirror;
      this.hood.showModel = mirror;
   }

   @Override
   public void setRotationAngles(float previousAngleX, float previousAngleY, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity2) {
      super.setRotationAngles(previousAngleX, previousAngleY, ageInTicks, netHeadYaw, headPitch, scale, entity2);
      // Pairs follow the pivots: rightLeg5 pivots at x 1.9 like leftLeg and takes its angles, and
      // leftLeg5 at -1.9 takes rightLeg's.
      copyModelAngles(this.leftLeg, this.rightLeg5);
      copyModelAngles(this.rightLeg, this.leftLeg5);
      copyModelAngles(this.leftArm, this.leftArm2);
      copyModelAngles(this.rightArm, this.leftSleeve);
      copyModelAngles(this.body, this.body2);
      // posY is stored on the part, so it is set in both branches; otherwise a sneaking offset of
      // 2 would stick after the entity stands up.
      if(entity2.isSneaking()) {
         this.cape.posY = 2.0F;
      } else {
         this.cape.posY = 0.0F;
      }

   }

   @Override
   public void renderRightArm(float scale) {
      // slim arms are shifted by one unit while the transform is applied
      if(this.slimArms) {
         ++this.rightArm.posX;
         this.rightArm.applyTransform(scale);
         // Undoing the shift keeps the one-unit offset out of later renders.
         --this.rightArm.posX;
      } else {
         this.rightArm.applyTransform(scale);
      }

   }

   @Override
   public void render(Entity2 entity2, float angleY, float angleX, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	   super.render(entity2, angleY, angleX, ageInTicks, netHeadYaw, headPitch, scale);
	   GlStateManager2.pushMatrix();
      // Children get overlays at half size, moved down 24 scaled units to land on the halved body.
      // The push and pop keep both this transform and the sneaking shift local to this method.
      if(this.isChild) {
         float f = 2.0F;
         GlStateManager2.scale(1.0F / f, 1.0F / f, 1.0F / f);
         GlStateManager2.translate(0.0F, 24.0F * scale, 0.0F);
         this.rightLeg5.render(scale);
         this.leftLeg5.render(scale);
         this.leftArm2.render(scale);
         this.leftSleeve.render(scale);
         this.body2.render(scale);
      } else {
         if(entity2.isSneaking()) {
            GlStateManager2.translate(0.0F, 0.2F, 0.0F);
         }

         this.rightLeg5.render(scale);
         this.leftLeg5.render(scale);
         this.leftArm2.render(scale);
         this.leftSleeve.render(scale);
         this.body2.render(scale);
      }

      GlStateManager2.popMatrix();
   }

   public void renderHood(float scale) {
      // posX and posY are zeroed after the copy, so the hood draws at the origin of the caller's
      // transform rather than at the head's pivot.
      copyModelAngles(this.head, this.hood);
      this.hood.posX = 0.0F;
      this.hood.posY = 0.0F;
      this.hood.render(scale);
   }
}
