/*
 * A 15/16-tall ground block with a 0–7 layers value that ticks randomly. Water within 4 blocks
 * horizontally, at the same level or one above, or rain falling above, raises layers to 7;
 * otherwise each tick lowers it by one. At 0 it turns to dirt unless a liquid or pressure plate
 * sits on top. A solid block placed above, or a qualifying fall onto it, also turns it to dirt; it
 * drops and picks as dirt.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.TupleIntJsonSerializable;
import net.minecraft.world.GameRules;

public class SnowLayerBlock extends Block3
{
    /**
     * Holds 0 to 7, and getMetaFromState stores it directly as metadata.
     */
    public static final IntegerProperty layers = IntegerProperty.create(ServerVersion.decryptXor(ModelRenderer.H("")), 0, 7);

    @Override
    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
        int value = (Integer)state.getValue(layers);

        if (!isNearHeatSource(world, pos) && !world.isRainingAt(pos.up()))
        {
            if (value > 0)
            {
                world.setBlockState(pos, state.withProperty(layers, Integer.valueOf(value - 1)), 2);
            }
            else
            {
                if (!isValidSnowBase(world, pos))
                {
                    world.setBlockState(pos, Blocks2.DIRT.getDefaultState());
                }
            }
        }
        else if (value < 7)
        {
            world.setBlockState(pos, state.withProperty(layers, Integer.valueOf(7)), 2);
        }
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return (Integer)state.getValue(layers);
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor)
    {
        super.neighborChanged(world, pos, state, neighbor);

        if (world.getBlockState(pos.up()).getBlock().getMaterial().isSolid())
        {
            world.setBlockState(pos, Blocks2.DIRT.getDefaultState());
        }
    }

    @Override
    public void onFallenUpon(World world, BlockPos2 pos, Entity2 entity, float fallDistance)
    {
        if (!(entity instanceof EntityLivingBase2))
        {
            return;
        }

        // Only living entities on the server count. The chance grows with fall distance:
        // fallDistance 1.0 gives 50%, and 1.5 or more always passes.
        if (!world.isRemote && world.rand.nextFloat() < fallDistance - 0.5F)
        {
            // Non-player entities convert the block only when the game rule read here is true.
            if (!(entity instanceof PlayerEntity) && !world.getGameRules().getBoolean(TupleIntJsonSerializable.e(GameRules.D("")))) { return; }

            world.setBlockState(pos, Blocks2.DIRT.getDefaultState());
        }

        // The early returns above skip this call; otherwise it runs after any conversion.
        super.onFallenUpon(world, pos, entity, fallDistance);
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // meta & 7 keeps the value inside the property's 0 to 7 range.
        return getDefaultState().withProperty(layers, Integer.valueOf(meta & 7));
    }

    @Override
    public Block2 getItemDropped(BlockState state, Random random, int fortune)
    {
        // Uses the dirt block's own drop rule for a dirt state with this mode.
        return Blocks2.DIRT.getItemDropped(Blocks2.DIRT.getDefaultState().withProperty(BlockComparator.MODE, SkullType.DIRT), random, fortune);
    }

    @Override
    public AxisAlignedBB2 getCollisionBoundingBox(World world, BlockPos2 pos, BlockState state)
    {
        // A full one-block cube even though the bounds stop at 15/16, so entities rest at the top
        // of the cell.
        return new AxisAlignedBB2(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    @Override
    public Block2 getItem(World world, BlockPos2 pos)
    {
        return Block2.getItemFromBlock(Blocks2.DIRT);
    }

    protected SnowLayerBlock()
    {
        super(Material2.GROUND);
        setDefaultState(body.getBaseState().withProperty(layers, Integer.valueOf(0)));
        setTickRandomly(true);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
        setLightOpacity(255);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    private boolean isValidSnowBase(World world, BlockPos2 pos)
    {
        Block3 block;
        // True when a liquid or a pressure-plate block sits directly above.
        return (block = world.getBlockState(pos.up()).getBlock()) instanceof BlockLiquid || block instanceof BlockPressurePlateBase;
    }

    private boolean isNearHeatSource(World world, BlockPos2 pos)
    {
        // Scans x and z from -4 to +4 and y from 0 to +1, which is 162 positions, and returns at
        // the first water found.
        Iterator iterator = BlockPos2.getAllInBox(pos.add(-4, 0, -4), pos.add(4, 1, 4)).iterator();

        while (iterator.hasNext())
        {
            BlockPos2 checkPos = (BlockPos2)iterator.next();

            if (world.getBlockState(checkPos).getBlock().getMaterial() == Material2.WATER)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, layers);
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }
}
