/*
 * Pressure plate whose output is either 15 or 0. getInputPower collects the entities in the
 * plate's bounding box according to its sensitivity, and the parent BlockPowered turns that
 * strength into the POWERED flag through withPower. The flag is kept as metadata 1 for powered and
 * 0 otherwise.
 */
package unnamed;

import java.util.List;

import net.minecraft.world.biome.BiomeCache;

public class PressurePlate2 extends BlockPowered
{
    private final PressurePlateSensitivity sensitivity;
    public static final BooleanProperty POWERED = BooleanProperty.create(BiomeCache.H(Vec3f.decodeHigh("")));

    @Override
    protected int getPowerFromState(BlockState iblockstate)
    {
        // Full strength 15 when pressed, 0 when not; no levels in between.
        return ((Boolean)iblockstate.getValue(POWERED)).booleanValue() ? 15 : 0;
    }

    protected PressurePlate2(Material2 materialIn, PressurePlateSensitivity sensitivityIn)
    {
        super(materialIn);
        this.setDefaultState(this.body.getDefaultState().withProperty(POWERED, Boolean.valueOf(false)));
        this.sensitivity = sensitivityIn;
    }

    @Override
    protected BlockState withPower(BlockState state, int strength)
    {
        // Any strength above zero counts as pressed, so 1 and 15 give the same state.
        return state.withProperty(POWERED, Boolean.valueOf(strength > 0));
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Only meta 1 reads as powered; every other value gives an unpowered plate.
        return this.getDefaultState().withProperty(POWERED, Boolean.valueOf(meta == 1));
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, POWERED);
    }

    @Override
    protected int getInputPower(World worldIn, BlockPos2 pos)
    {
        AxisAlignedBB2 axisalignedbb = this.createBoundingBox(pos);
        List <? extends Entity2 > list;

        // MOBS counts only living entities and EVERYTHING counts every entity; any other
        // sensitivity never powers the plate.
        switch (this.sensitivity)
        {
            case MOBS:
                list = worldIn.getEntitiesWithinAABB(EntityLivingBase2.class, axisalignedbb);
                break;

            case EVERYTHING:
                list = worldIn.getEntitiesWithinAABBExcludingEntity((Entity2)null, axisalignedbb);
                break;

            default:
                return 0;
        }

        if (!list.isEmpty())
        {
            // The first entity that does not opt out of triggering gives 15. An empty list, or one
            // where every entity opts out, gives 0.
            for (Entity2 entity : list)
            {
                if (!entity.doesNotTriggerPressurePlate())
                {
                    return 15;
                }
            }
        }

        return 0;
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((Boolean)state.getValue(POWERED)).booleanValue() ? 1 : 0;
    }
}
