/*
 * Draws a single 8×8×8 head cube whose yaw and pitch follow the fourth and fifth animation
 * arguments, given in degrees.
 */
package unnamed;

public class HeadModel2 extends ModelBase2 {

    public ModelPart head;

    public HeadModel2() {
        // Defaults to texture offset (0, 35) on a 64×64 texture.
        this(0, 35, 64, 64);
    }

    public HeadModel2(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        head = new ModelPart(this, textureOffsetX, textureOffsetY);
        // The box spans y −8 to 0, so the head sits on top of its pivot at the origin and turns
        // about its base.
        head.addBoxScaled(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        head.setPosition(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, Entity2 entity) {
        super.setRotationAngles(f, f1, f2, f3, f4, f5, entity);
        // Dividing by 57.295776, the number of degrees per radian, converts degrees to radians: 90
        // becomes about 1.571.
        head.rotateY = (f3 / 57.295776F);
        head.rotateX = (f4 / 57.295776F);
    }

    @Override
    public void render(Entity2 entity, float f, float f1, float f2, float f3, float f4, float f5) {
        setRotationAngles(f, f1, f2, f3, f4, f5, entity);
        head.render(f5);
    }
}
