/*
 * Builds a humanoid model with long thin limbs, raised by a shared Y offset of -14, and reshapes
 * the parent's animation each frame. setRotationAngles lets the parent pose the parts first. It
 * then damps and clamps limb pitch, applies the held-item arm pose, resets part positions, copies
 * the head onto the hat and lowers the head when sneaking. The two flags are read only there, so
 * they must be set before each call.
 */
package unnamed;

public class ArmedBipedModel extends BipedModel {
    /**
     * When true, replaces the clamped arm swing with a fixed raised pose.
     */
    public boolean holdingItem;
    public boolean sneaking;

    public ArmedBipedModel(float size) {
        super(0F, -14F, 64, 32);
        float positionOffsetY = -14F;
        hat = new ModelPart(this, 0, 16);
        hat.addBoxScaled(-4F, -8F, -4F, 8, 8, 8, size - 0.5F);
        hat.setPosition(0F, 0F + positionOffsetY, 0F);
        body = new ModelPart(this, 32, 16);
        body.addBoxScaled(-4F, 0F, -2F, 8, 12, 4, size);
        body.setPosition(0F, 0F + positionOffsetY, 0F);
        rightArm = new ModelPart(this, 56, 0);
        // Arms and legs all share this 2x30x2 box shape and texture offset; only their pivot
        // points differ.
        rightArm.addBoxScaled(-1F, -2F, -1F, 2, 30, 2, size);
        rightArm.setPosition(-3F, 2F + positionOffsetY, 0F);
        leftArm = new ModelPart(this, 56, 0);
        leftArm.mirror = true;
        leftArm.addBoxScaled(-1F, -2F, -1F, 2, 30, 2, size);
        leftArm.setPosition(5F, 2F + positionOffsetY, 0F);
        rightLeg = new ModelPart(this, 56, 0);
        rightLeg.addBoxScaled(-1F, 0F, -1F, 2, 30, 2, size);
        rightLeg.setPosition(-2F, 12F + positionOffsetY, 0F);
        leftLeg = new ModelPart(this, 56, 0);
        leftLeg.mirror = true;
        leftLeg.addBoxScaled(-1F, 0F, -1F, 2, 30, 2, size);
        leftLeg.setPosition(2F, 12F + positionOffsetY, 0F);
    }

    @Override
    public void setRotationAngles(
        float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity
    ) {
        // The parent runs first so that every adjustment below works on the angles it computed.
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.visible = true;
        float positionOffsetY = -14F;
        float f = 0F;

        body.rotateX = f;
        body.posY = positionOffsetY + 0F;
        body.posZ = -0F;
        rightLeg.rotateX -= f;
        leftLeg.rotateX -= f;

        // Limb pitch is halved before clamping: a parent pitch of 1.0 becomes 0.5 and is then cut
        // to 0.4, while a pitch of 0.6 becomes 0.3 and passes through unchanged.
        rightArm.rotateX *= 0.5D;
        leftArm.rotateX *= 0.5D;
        rightLeg.rotateX *= 0.5D;
        leftLeg.rotateX *= 0.5D;

        float f2 = 0.4F;
        if (rightArm.rotateX > f2) {
            rightArm.rotateX = f2;
        }
        if (leftArm.rotateX > f2) {
            leftArm.rotateX = f2;
        }
        if (rightArm.rotateX < -f2) {
            rightArm.rotateX = -f2;
        }
        if (leftArm.rotateX < -f2) {
            leftArm.rotateX = -f2;
        }
        if (rightLeg.rotateX > f2) {
            rightLeg.rotateX = f2;
        }
        if (leftLeg.rotateX > f2) {
            leftLeg.rotateX = f2;
        }
        if (rightLeg.rotateX < -f2) {
            rightLeg.rotateX = -f2;
        }
        if (leftLeg.rotateX < -f2) {
            leftLeg.rotateX = -f2;
        }

        // This overrides the swing entirely, so both arms stay at -0.5 pitch with a slight outward
        // Z tilt whatever the movement.
        if (holdingItem) {
            rightArm.rotateX = -0.5F;
            leftArm.rotateX = -0.5F;
            rightArm.rotateZ = 0.05F;
            leftArm.rotateZ = -0.05F;
        }
        rightArm.posZ = 0F;
        leftArm.posZ = 0F;
        rightLeg.posZ = 0F;
        leftLeg.posZ = 0F;
        // Legs are pinned 9 units below the offset instead of the 12 set in the constructor, so
        // they pivot 3 units higher than first built.
        rightLeg.posY = 9F + positionOffsetY;
        leftLeg.posY = 9F + positionOffsetY;
        head.posZ = -0F;
        head.posY = positionOffsetY + 1F;

        // The hat is copied before the sneaking shift, so it keeps the unshifted head height while
        // sneaking.
        hat.posX = head.posX;
        hat.posY = head.posY;
        hat.posZ = head.posZ;
        hat.rotateX = head.rotateX;
        hat.rotateY = head.rotateY;
        hat.rotateZ = head.rotateZ;

        if (sneaking) {
            float f1 = 1F;
            head.posY -= f1 * 5F;
        }
    }
}
