/*
 * A pressure plate whose power of 0 to 15 rises with the number of entities inside its bounding
 * box, capped at maxInput. Power is held in the power property, which is also the metadata value.
 * The tick rate is 10.
 */
package unnamed;

import net.minecraft.util.MovingObjectPosition;

public class WeightedPressurePlate extends BlockPowered
{
    private final int maxInput;
    public static final IntegerProperty power;
    
    

    protected int getPowerFromState(final BlockState state) {
        return (int)state.getValue(WeightedPressurePlate.power);
    }

    protected StateDefinition createBlockState() {
        return new StateDefinition(this, WeightedPressurePlate.power);
    }

    protected WeightedPressurePlate(final String unlocalizedName, final Material2 materialIn, final int maxWeight) {
        super(materialIn);
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(WeightedPressurePlate.power, 0));
        // maxInput is both the entity count cap and the divisor in getInputPower.
        maxInput = maxWeight;
    }

    public int tickRate(final World worldIn) {
        return 10;
    }

    protected BlockState withPower(final BlockState state, final int strength) {
        return state.withProperty(WeightedPressurePlate.power, strength);
    }

    public BlockState getStateFromMeta(final int meta) {
        return this.getBaseState().withProperty(WeightedPressurePlate.power, meta);
    }

    protected int getInputPower(final World worldIn, final BlockPos2 pos) {
        // The count is capped first. When maxInput is 0, i is 0, so the method returns 0 and never
        // divides by zero.
        final int i = Math.min(worldIn.getEntitiesWithinAABB(Entity2.class, this.createBoundingBox(pos)).size(), this.maxInput);
        if (i > 0) {
            final float f = Math.min(this.maxInput, i) / (float)this.maxInput;
            // The fraction of the cap is scaled to 15 and rounded up. With maxInput 10 and 3
            // entities, 0.3 * 15 = 4.5, which gives 5, and 10 or more entities give 15.
            return MathHelper2.ceilFloatToInt(f * 15.0f);
        }
        return 0;
    }

    public int getMetaFromState(final BlockState state) {
        return (int)state.getValue(WeightedPressurePlate.power);
    }
    
    static {
        // The property allows only 0 to 15, the same range getInputPower produces and metadata
        // stores.
        power = IntegerProperty.create(MovingObjectPosition.H(PistonStructureHelper.decode("")), 0, 15);
    }
}
