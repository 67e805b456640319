/*
 * Builds either one 8×8×8 cube or, when the constructor argument is positive, a smaller 6×6×6 cube
 * with two ears and a nose. Render then draws whichever of these parts exist.
 */
package unnamed;

public class HeadwearModel extends ModelBase2 {

    ModelPart head;
    ModelPart leftEar;
    ModelPart rightEar;
    ModelPart nose;

    @Override
    public void render(Entity2 par1Entity, float par2, float par3, float par4, float par5, float par6, float par7)
    {
        setRotationAngles(par2, par3, par4, par5, par6, par7, par1Entity);
        this.head.render(par7);

        // leftEar is assigned only in the positive-argument branch, which also assigns rightEar
        // and nose, so testing it alone covers all three.
        if(leftEar != null)
        {
            leftEar.render(par7);
            rightEar.render(par7);
            nose.render(par7);
        }
    }

    /**
     * copies serves both as the head's texture Y offset and as the switch between the two shapes.
     */
    public HeadwearModel(int copies)
    {
        head = new ModelPart(this, 0, copies);
        head.addBox(-4F, 16F, -4F, 8, 8, 8);
        // The first head is replaced here, so a positive value leaves only the 6×6×6 box, on the
        // same texture row.
        if(copies > 0) {
            head = new ModelPart(this, 0, copies);
            head.addBox(-3F, 17F, -3F, 6, 6, 6);
            leftEar = new ModelPart(this, 32, 0);
            leftEar.addBox(-3.25F, 18F, -3.5F, 2, 2, 2);
            rightEar = new ModelPart(this, 32, 4);
            rightEar.addBox(1.25F, 18F, -3.5F, 2, 2, 2);
            nose = new ModelPart(this, 32, 8);
            nose.addBox(0.0F, 21F, -3.5F, 1, 1, 1);
        }
    }
}
