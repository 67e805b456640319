/*
 * A single-part head model. render applies the angles and then draws the head, and the angle
 * method turns yaw and pitch from degrees into radians.
 */
package unnamed;

public class HeadModel extends ModelBase2 {
   public ModelPart head;

   public HeadModel() {
      // Uses texture origin 0,0 on a 32x32 texture.
      this(0, 0, 32, 32);
   }

   /** Renders the head model. */
   @Override
   public void render(Entity2 entity, float swingX, float swingY, float rotateY, float rotateX, float rotateZ, float f) {
      this.setRotationAngles(swingX, swingY, rotateY, rotateX, rotateZ, f, entity);
      this.head.render(f);
   }

   @Override
   public void setRotationAngles(float rotateX, float rotateY, float rotateZ, float netHeadYaw, float headPitch, float scaleFactor, Entity2 entity) {
      super.setRotationAngles(rotateX, rotateY, rotateZ, netHeadYaw, headPitch, scaleFactor, entity);
      this.head.rotateY = netHeadYaw / 57.295776F;
      this.head.rotateX = headPitch / 57.295776F;
   }

   /**
    * x and y are texture offsets for the only box, a 6x8x6 cube that extends 2 units below its
    * pivot.
    */
   public HeadModel(int x, int y, int width, int height) {
      this.textureWidth = width;
      this.textureHeight = height;
      this.head = new ModelPart(this, x, y);
      this.head.addBoxScaled(-3.0F, -6.0F, -3.0F, 6, 8, 6, 0.0F);
      this.head.setPosition(0.0F, 0, 0.0F);
   }
}
