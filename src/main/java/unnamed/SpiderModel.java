/*
 * Builds a spider from head, neck and body cubes in a line along Z and four pairs of 16-unit legs,
 * and poses the legs each frame. setRotationAngles gives every leg a fixed splay and fan, then
 * adds a walking swing. The swing is a yaw offset and a lift offset for each leg pair, taken from
 * four phase-shifted waves of the first argument and scaled by the second. The left leg gets each
 * offset and the right leg its negation. The method does not call the superclass, so head look and
 * leg pose come only from here.
 */
package unnamed;

public class SpiderModel extends ModelBase2
{
    public ModelPart head;
    public ModelPart neck;
    public ModelPart body;
    public ModelPart rightLeg1;
    public ModelPart leftLeg1;
    public ModelPart rightLeg2;
    public ModelPart leftLeg2;
    public ModelPart rightLeg3;
    public ModelPart leftLeg3;
    public ModelPart rightLeg4;
    public ModelPart leftLeg4;

    @Override
    public void setRotationAngles(float par1, float par2, float par3, float par4, float par5, float par6, Entity2 par7Entity)
    {
        // 180/π is the number of degrees per radian, so par4 and par5, given in degrees, become
        // radians.
        head.rotateY = par4 / (180F / (float)Math.PI);
        head.rotateX = par5 / (180F / (float)Math.PI);
        // Base tilt is π/4 for pairs 1 and 4 and 0.74·π/4 ≈ 0.581 for the two middle pairs, with
        // opposite signs on the two sides.
        float f6 = ((float)Math.PI / 4F);
        leftLeg1.rotateZ = -f6;
        rightLeg1.rotateZ = f6;
        leftLeg2.rotateZ = -f6 * 0.74F;
        rightLeg2.rotateZ = f6 * 0.74F;
        leftLeg3.rotateZ = -f6 * 0.74F;
        rightLeg3.rotateZ = f6 * 0.74F;
        leftLeg4.rotateZ = -f6;
        rightLeg4.rotateZ = f6;
        // f7 is −0, so it adds nothing to the leg yaws below.
        float f7 = -0.0F;
        // Base yaw steps from 2·π/8 through π/8 and −π/8 to −2·π/8 across leg pairs 1 to 4, so
        // pairs 1 and 4 fan out in opposite directions.
        float f8 = ((float)Math.PI / 8F);
        leftLeg1.rotateY = f8 * 2.0F + f7;
        rightLeg1.rotateY = -f8 * 2.0F - f7;
        leftLeg2.rotateY = f8 * 1.0F + f7;
        rightLeg2.rotateY = -f8 * 1.0F - f7;
        leftLeg3.rotateY = -f8 * 1.0F + f7;
        rightLeg3.rotateY = f8 * 1.0F - f7;
        leftLeg4.rotateY = -f8 * 2.0F + f7;
        rightLeg4.rotateY = f8 * 2.0F - f7;
        // The yaw swing uses twice the lift's rate (par1·0.6662·2), with phases 0, π, π/2 and 3π/2
        // for leg pairs 1 to 4 and amplitude 0.4, all scaled by par2; par2 = 0 leaves the legs in
        // their base pose.
        float f9 = -(MathHelper2.sinTable(par1 * 0.6662F * 2.0F + 0.0F) * 0.4F) * par2;
        float f10 = -(MathHelper2.sinTable(par1 * 0.6662F * 2.0F + (float)Math.PI) * 0.4F) * par2;
        float f11 = -(MathHelper2.sinTable(par1 * 0.6662F * 2.0F + ((float)Math.PI / 2F)) * 0.4F) * par2;
        float f12 = -(MathHelper2.sinTable(par1 * 0.6662F * 2.0F + ((float)Math.PI * 3F / 2F)) * 0.4F) * par2;
        // The lift uses the absolute value of the wave, so for par2 ≥ 0 it never changes sign.
        float f13 = Math.abs(MathHelper2.cosTable(par1 * 0.6662F + 0.0F) * 0.4F) * par2;
        float f14 = Math.abs(MathHelper2.cosTable(par1 * 0.6662F + (float)Math.PI) * 0.4F) * par2;
        float f15 = Math.abs(MathHelper2.cosTable(par1 * 0.6662F + ((float)Math.PI / 2F)) * 0.4F) * par2;
        float f16 = Math.abs(MathHelper2.cosTable(par1 * 0.6662F + ((float)Math.PI * 3F / 2F)) * 0.4F) * par2;
        leftLeg1.rotateY += f9;
        rightLeg1.rotateY += -f9;
        leftLeg2.rotateY += f10;
        rightLeg2.rotateY += -f10;
        leftLeg3.rotateY += f11;
        rightLeg3.rotateY += -f11;
        leftLeg4.rotateY += f12;
        rightLeg4.rotateY += -f12;
        // The left leg adds the lift and the right leg subtracts it, which moves each leg's base
        // tilt of −π/4 or +π/4 toward zero.
        leftLeg1.rotateZ += f13;
        rightLeg1.rotateZ += -f13;
        leftLeg2.rotateZ += f14;
        rightLeg2.rotateZ += -f14;
        leftLeg3.rotateZ += f15;
        rightLeg3.rotateZ += -f15;
        leftLeg4.rotateZ += f16;
        rightLeg4.rotateZ += -f16;
    }

    public SpiderModel() {
        float f = 0.0F;
        // All body parts and leg pivots share height 15.
        byte b0 = 15;
        head = new ModelPart(this, 32, 4);
        head.addBoxScaled(-4.0F, -4.0F, -8.0F, 8, 8, 8, f);
        head.setPosition(0.0F, b0, -3.0F);
        neck = new ModelPart(this, 0, 0);
        neck.addBoxScaled(-3.0F, -3.0F, -3.0F, 6, 6, 6, f);
        neck.setPosition(0.0F, b0, 0.0F);
        body = new ModelPart(this, 0, 12);
        body.addBoxScaled(-5.0F, -4.0F, -6.0F, 10, 8, 12, f);
        // The head, neck and body boxes cover z −11 to −3, −3 to 3 and 3 to 15, touching end to
        // end.
        body.setPosition(0.0F, b0, 9.0F);
        leftLeg1 = new ModelPart(this, 18, 0);
        // A left leg's box runs from x −15 to 1 around a pivot at x −4, and a right leg's box runs
        // from −1 to 15 around x 4, so each leg reaches outward from the body.
        leftLeg1.addBoxScaled(-15.0F, -1.0F, -1.0F, 16, 2, 2, f);
        leftLeg1.setPosition(-4.0F, b0, 2.0F);
        rightLeg1 = new ModelPart(this, 18, 0);
        rightLeg1.addBoxScaled(-1.0F, -1.0F, -1.0F, 16, 2, 2, f);
        rightLeg1.setPosition(4.0F, b0, 2.0F);
        leftLeg2 = new ModelPart(this, 18, 0);
        leftLeg2.addBoxScaled(-15.0F, -1.0F, -1.0F, 16, 2, 2, f);
        leftLeg2.setPosition(-4.0F, b0, 1.0F);
        rightLeg2 = new ModelPart(this, 18, 0);
        rightLeg2.addBoxScaled(-1.0F, -1.0F, -1.0F, 16, 2, 2, f);
        rightLeg2.setPosition(4.0F, b0, 1.0F);
        leftLeg3 = new ModelPart(this, 18, 0);
        leftLeg3.addBoxScaled(-15.0F, -1.0F, -1.0F, 16, 2, 2, f);
        leftLeg3.setPosition(-4.0F, b0, 0.0F);
        rightLeg3 = new ModelPart(this, 18, 0);
        rightLeg3.addBoxScaled(-1.0F, -1.0F, -1.0F, 16, 2, 2, f);
        rightLeg3.setPosition(4.0F, b0, 0.0F);
        leftLeg4 = new ModelPart(this, 18, 0);
        leftLeg4.addBoxScaled(-15.0F, -1.0F, -1.0F, 16, 2, 2, f);
        leftLeg4.setPosition(-4.0F, b0, -1.0F);
        rightLeg4 = new ModelPart(this, 18, 0);
        rightLeg4.addBoxScaled(-1.0F, -1.0F, -1.0F, 16, 2, 2, f);
        rightLeg4.setPosition(4.0F, b0, -1.0F);
    }

    @Override
    public void render(Entity2 par1Entity, float par2, float par3, float par4, float par5, float par6, float par7) {
        setRotationAngles(par2, par3, par4, par5, par6, par7, par1Entity);
        head.render(par7);
        neck.render(par7);
        body.render(par7);
        leftLeg1.render(par7);
        rightLeg1.render(par7);
        leftLeg2.render(par7);
        rightLeg2.render(par7);
        leftLeg3.render(par7);
        rightLeg3.render(par7);
        leftLeg4.render(par7);
        rightLeg4.render(par7);
    }
}
