/*
 * Base class for animals on EntityLivingBase3 that refuses leashing and ignores player
 * interaction, with both hooks returning false.
 */
package unnamed;

public abstract class AbstractAnimal extends EntityLivingBase3 implements Animal
{
    @Override
    public boolean canLeash()
    {
        return false;
    }

    @Override
    protected boolean processInteract(PlayerEntity player)
    {
        return false;
    }

    public AbstractAnimal(World worldIn)
    {
        super(worldIn);
    }
}
