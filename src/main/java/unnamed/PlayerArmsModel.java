/*
 * Biped variant on a 64×32 texture that, unless small arms are requested, replaces BipedModel's
 * arms and legs with 2×12×2 boxes. Before each animation pass it records from the entity's
 * skeleton type whether the alternate type is in use, then leaves the rest to BipedModel.
 */
package unnamed;

public class PlayerArmsModel extends BipedModel
{
    /**
     * True when the last animated skeleton reported type 1; it is set again on every
     * setLivingAnimations call.
     */
    public boolean alternateType;

    public PlayerArmsModel()
    {
        this(0.0F, false);
    }

    public PlayerArmsModel(float par1, boolean smallArms)
    {
        // The second argument is passed as 0 and the texture size as 64×32; par1 is also the box
        // inflation for the replaced limbs.
        super(par1, 0.0F, 64, 32);

        // With smallArms true, the limbs built by BipedModel are kept unchanged.
        if (!smallArms)
        {
            leftArm = new ModelPart(this, 40, 16);
            leftArm.addBoxScaled(-1.0F, -2.0F, -1.0F, 2, 12, 2, par1);
            leftArm.setPosition(-5.0F, 2.0F + 0.0F, 0.0F);
            rightArm = new ModelPart(this, 40, 16);
            // mirror is set before the box is added, and only on the right arm and right leg,
            // which reuse the left limbs' texture offsets.
            rightArm.mirror = true;
            rightArm.addBoxScaled(-1.0F, -2.0F, -1.0F, 2, 12, 2, par1);
            rightArm.setPosition(5.0F, 2.0F, 0.0F);
            leftLeg = new ModelPart(this, 0, 16);
            leftLeg.addBoxScaled(-1.0F, 0.0F, -1.0F, 2, 12, 2, par1);
            leftLeg.setPosition(-2.0F, 12.0F, 0.0F);
            rightLeg = new ModelPart(this, 0, 16);
            rightLeg.mirror = true;
            rightLeg.addBoxScaled(-1.0F, 0.0F, -1.0F, 2, 12, 2, par1);
            rightLeg.setPosition(2.0F, 12.0F, 0.0F);
        }
    }

    @Override
    public void setLivingAnimations(EntityLivingBase2 par1EntityLivingBase, float par2, float par3, float par4)
    {
        // The entity must be a Skeleton; any other type fails this cast with ClassCastException
        // before the BipedModel animations run.
        alternateType = ((Skeleton)par1EntityLivingBase).getSkeletonType() == 1;
        super.setLivingAnimations(par1EntityLivingBase, par2, par3, par4);
    }

    @Override
    public void setRotationAngles(float par1, float par2, float par3, float par4, float par5, float par6, Entity2 par7Entity)
    {
        // Adds nothing to BipedModel's rotations.
        super.setRotationAngles(par1, par2, par3, par4, par5, par6, par7Entity);
    }
}
