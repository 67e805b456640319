/*
 * A 13/16-tall block with a horizontal facing and a powered flag. Metadata stores the horizontal
 * index in bits 0–1 and the powered flag in bit 2. When powered, it adds a smaller collision box
 * on top and gives weak power 15. Placement faces it opposite to the placer and starts it
 * unpowered; it drops no item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.BlockModelShapes;

public class PoweredSlabBlock extends Block3
{
    public static final FacingProperty facing = FacingProperty.createFromList(ResourceException.unscrambleReversed(BlockModelShapes.e("")), Directions.HORIZONTAL);
    public static final BooleanProperty powered = BooleanProperty.create(VersionInfoCallable.decodeStringReversed(SizePair.xorDecode("")));

    @Override
    public void updateShape()
    {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
    }

    public PoweredSlabBlock()
    {
        super(Material2.ROCK);
        setDefaultState(body.getBaseState().withProperty(facing, EnumFacing2.NORTH).withProperty(powered, Boolean.valueOf(false)));
    }

    @Override
    public BlockState getStateFromMeta(final int meta)
    {
        // Example: meta 6 is binary 110, which decodes to horizontal index 2 with powered true.
        return getDefaultState().withProperty(facing, EnumFacing2.byHorizontalIndex(meta & 3)).withProperty(powered, Boolean.valueOf((meta & 4) != 0));
    }

    @Override
    public int getMetaFromState(final BlockState state)
    {
        // The inverse of getStateFromMeta: the horizontal index goes in the low bits, and 4 is
        // ORed in when powered.
        int meta = 0 | ((EnumFacing2) state.getValue(facing)).getHorizontalIndex();

        if (((Boolean) state.getValue(powered)).booleanValue()) {
            meta |= 4;
        }

        return meta;
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, facing, powered);
    }

    @Override
    public void addCollisionBoxes(final World world, final BlockPos2 pos, final BlockState state, final AxisAlignedBB2 mask, final List boxes, final Entity2 entity)
    {
        // The shared bounds are set to the base shape and reported first. When powered, they are
        // then set to the centred 6/16-wide top piece and reported again. updateShape restores the
        // normal shape at the end, so the bounds stay correct for later users.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
        super.addCollisionBoxes(world, pos, state, mask, boxes, entity);

        // Reads the powered flag from the world state at pos, not from the state argument.
        if (((Boolean)world.getBlockState(pos).getValue(powered)).booleanValue())
        {
            this.setBlockBounds(0.3125F, 0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F);
            super.addCollisionBoxes(world, pos, state, mask, boxes, entity);
        }

        this.updateShape();
    }

    @Override
    public int getWeakPower(final World world, final BlockPos2 pos)
    {
        return ((Boolean) world.getBlockState(pos).getValue(powered)).booleanValue() ? 15 : 0;
    }

    @Override
    public BlockState getStateForPlacement(final World world, final BlockPos2 pos, final EnumFacing2 side, final float hitX, final float hitY, final float hitZ, final int meta, final EntityLivingBase2 placer)
    {
        // Powered is set to false explicitly, even though the default state already has it false.
        return getDefaultState().withProperty(facing, placer.getHorizontalFacing().getOpposite()).withProperty(powered, Boolean.valueOf(false));
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public Block2 getItemDropped(final BlockState state, final Random random, final int fortune)
    {
        return null;
    }

    @Override
    public boolean isConductor()
    {
        return true;
    }
}
