/*
 * Draws a figure made of stacked cubes (head, body and a larger skirt cube) with two long
 * horizontal bars as arms. All parts use a 64×64 texture and are shrunk by 0.5 on every side.
 * setRotationAngles turns the head with the look angles and turns the body by a quarter of the
 * head yaw. It then places both arms around the body from that body yaw, so it must run before
 * render draws the parts.
 */
package unnamed;

public class HumanoidModel extends ModelBase2 {

    public ModelPart head;
    public ModelPart body;
    public ModelPart rightArm;
    public ModelPart leftArm;
    public ModelPart skirt;

    @Override
    public void render(Entity2 par1Entity, float par2, float par3, float par4, float par5, float par6, float par7) {
        setRotationAngles(par2, par3, par4, par5, par6, par7, par1Entity);
        body.render(par7);
        skirt.render(par7);
        head.render(par7);
        leftArm.render(par7);
        rightArm.render(par7);
    }

    public HumanoidModel() {
        float yOffsetTop = 0f + 4.0f;
        float f = 0.0f;
        head = new ModelPart(this, 0, 0).setTextureSize(64, 64);
        head.addBoxScaled(-4.0F, -8.0F, -4.0F, 8, 8, 8, f - 0.5f);
        head.setPosition(0.0F, yOffsetTop, 0.0F);
        leftArm = new ModelPart(this, 32, 0).setTextureSize(64, 64);
        // Arms are 12 units long along X, so each reaches sideways from its pivot rather than
        // hanging down.
        leftArm.addBoxScaled(-1.0F, 0.0F, -1.0F, 12, 2, 2, f - 0.5f);
        // Arms pivot at y 6 (4 + 9 − 7), three units above the body pivot at 13.
        leftArm.setPosition(0.0F, yOffsetTop + 9f - 7f, 0.0F);
        rightArm = new ModelPart(this, 32, 0).setTextureSize(64, 64);
        rightArm.addBoxScaled(-1.0F, 0.0F, -1.0F, 12, 2, 2, f - 0.5f);
        rightArm.setPosition(0.0F, yOffsetTop + 9f - 7f, 0.0F);
        body = new ModelPart(this, 0, 16).setTextureSize(64, 64);
        body.addBoxScaled(-5.0F, -10.0F, -5.0F, 10, 10, 10, f - 0.5f);
        body.setPosition(0.0F, yOffsetTop + 9f, 0.0F);
        skirt = new ModelPart(this, 0, 36).setTextureSize(64, 64);
        skirt.addBoxScaled(-6.0F, -12.0F, -6.0F, 12, 12, 12, f - 0.5f);
        // The skirt pivot is at y 24 and its box reaches up 12, so it fills y 12 to 24, below the
        // body.
        skirt.setPosition(0.0F, yOffsetTop + 20f, 0.0F);
    }

    @Override
    public void setRotationAngles(float par1, float par2, float par3, float par4, float par5, float par6, Entity2 par7Entity) {
        super.setRotationAngles(par1, par2, par3, par4, par5, par6, par7Entity);
        head.rotateY = par4 / 57.2957763671875f;
        head.rotateX = par5 / 57.2957763671875f;
        // Body yaw is a quarter of the head yaw: a head yaw of 40 degrees gives a body yaw of
        // about 0.175 radians.
        body.rotateY = (par4 / 57.2957763671875F) * 0.25f;
        float f = MathHelper2.cosTable(body.rotateY);
        float f1 = MathHelper2.sinTable(body.rotateY);
        leftArm.rotateZ = 1.0f;
        rightArm.rotateZ = -1.0f;
        leftArm.rotateY = 0f + body.rotateY;
        // The right arm is turned a half turn further than the left, so the two bars point away
        // from each other.
        rightArm.rotateY = 3.1415927F + body.rotateY;
        // The shoulders get mirrored offsets scaled by 5: with f = 1 and f1 = 0 the left arm sits
        // at z −5 and the right at z 5.
        leftArm.posX = f1 * 5f;
        leftArm.posZ = -f * 5f;
        rightArm.posX = -f1 * 5f;
        rightArm.posZ = f * 5f;
    }
}
