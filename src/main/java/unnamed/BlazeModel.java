/*
 * Builds a central 12×16×12 box with eight 2×18×2 rods set on a circle around it, and draws them
 * at the given scale. Each render first has setRotationAngles tilt every rod by the same angle,
 * then draws the core and each rod in turn. Rod positions and yaws are fixed in the constructor;
 * only the rods' X rotation changes afterwards.
 */
package unnamed;

public class BlazeModel extends ModelBase2 {

    ModelPart[] rods;
    ModelPart core;

    @Override
    public void render(Entity2 par1Entity, float par2, float par3, float par4, float par5, float par6, float par7) {
        setRotationAngles(par2, par3, par4, par5, par6, par7, par1Entity);
        core.render(par7);
        for (int i = 0; i < rods.length; i++) {
            rods[i].render(par7);
        }

    }

    public BlazeModel() {
        rods = new ModelPart[8];
        int yOffset = -16;
        core = new ModelPart(this, 0, 0);
        core.addBox(-6F, -8F, -6F, 12, 16, 12);
        // With yOffset −16 the core pivot is raised by 8, while the rods below get posY 15.
        core.posY += 24 + yOffset;
        for (int i = 0; i < rods.length; i++) {
            rods[i] = new ModelPart(this, 48, 0);
            // Rod i sits at angle 2πi/8 on a circle of radius 5 in the XZ plane; for i = 2 the
            // angle is π/2, giving posX ≈ 0 and posZ = 5.
            double d1 = ((double) i * 3.1415926535897931D * 2D) / (double) rods.length;
            float f = (float) Math.cos(d1) * 5F;
            float f1 = (float) Math.sin(d1) * 5F;
            rods[i].addBox(-1F, 0.0F, -1F, 2, 18, 2);
            rods[i].posX = f;
            rods[i].posZ = f1;
            rods[i].posY = 31 + yOffset;
            // Each rod's yaw runs opposite to its placement angle, shifted by π/2; for i = 2 it is
            // −π/2 + π/2 = 0, and for i = 0 it is π/2.
            d1 = ((double) i * 3.1415926535897931D * -2D) / (double) rods.length + 1.5707963267948966D;
            rods[i].rotateY = (float) d1;
        }

    }

    @Override
    public void setRotationAngles(float par1, float par2, float par3, float par4, float par5, float par6, Entity2 par7Entity) {
        ModelPart[] aboss = rods;
        int i = aboss.length;
        for (int j = 0; j < i; j++) {
            // Only the third animation argument is used, so all rods tilt together by that one
            // value.
            aboss[j].rotateX = par3;
        }
    }
}
