/*
 * A horizontally facing, non-full block whose tile entity is a LidAnimatedTile. A click opens the
 * player's ender-chest inventory with that tile set as its listener, unless a normal cube sits
 * directly above. The facing is set opposite to the placer's horizontal direction, both when the
 * placement state is chosen and again once the block is placed, and metadata stores the facing
 * index. Each break yields 8 obsidian items, and the block shows portal particles.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.model.ModelBox;
import net.minecraft.util.ClassInheratanceMultiMap;

public class ChimneyBlock extends BlockContainerBase
{
    /**
     * The only property passed to createBlockState, so metadata holds nothing but this facing.
     */
    public static final FacingProperty facing = FacingProperty.createFromList(ModelBox.e(ClassInheratanceMultiMap.e("")), Directions.HORIZONTAL);

    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        TileEntityInventory inventory = player.getInventoryEnderChest();
        BlockEntity tile = world.getTileEntity(pos);

        // Every path returns true, so the click counts as handled even when no inventory opens.
        if (inventory != null && tile instanceof LidAnimatedTile)
        {
            // A normal cube directly above prevents the inventory from opening.
            if (world.getBlockState(pos.up()).getBlock().isNormalCube())
            {
                return true;
            }
            else if (world.isRemote)
            {
                return true;
            }
            else
            {
                inventory.setListener((LidAnimatedTile) tile);
                player.displayGuiChest(inventory);
                return true;
            }
        }
        else
        {
            return true;
        }
    }

    @Override
    public BlockEntity createTileEntity(World world, int meta)
    {
        return new LidAnimatedTile();
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer)
    {
        // Uses the opposite of the placer's facing so the front points back at the player: a
        // placer facing NORTH gives SOUTH.
        return getDefaultState().withProperty(facing, placer.getHorizontalFacing().getOpposite());
    }

    @Override
    protected boolean hasSpecialRenderer()
    {
        return true;
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, facing);
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, EntityLivingBase2 placer, ItemStack2 stack)
    {
        // Writes the same opposite facing again after placement, replacing whatever state the
        // placement step produced.
        world.setBlockState(pos, state.withProperty(facing, placer.getHorizontalFacing().getOpposite()), 2);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public int getLightOpacity()
    {
        return 2;
    }

    protected ChimneyBlock()
    {
        super(Material2.ROCK);
        // NORTH is also the value that getStateFromMeta falls back to for vertical indices.
        setDefaultState(body.getBaseState().withProperty(facing, EnumFacing2.NORTH));
        setCreativeTab(CreativeTab.DECORATIONS);
        // Inset by 1/16 on each horizontal side and 0.875 tall.
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    }

    @Override
    public Block2 getItemDropped(BlockState state, Random random, int fortune)
    {
        return Block2.getItemFromBlock(Blocks2.OBSIDIAN);
    }

    @Override
    public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random random)
    {
        for (int i = 0; i < 3; ++i)
        {
            // nextInt(2) * 2 - 1 gives -1 or +1, so dirX and dirZ pick one of four diagonal
            // quadrants. Each particle starts 0.25 from the centre in that direction and moves
            // outward along it.
            int dirX = random.nextInt(2) * 2 - 1;
            int dirZ = random.nextInt(2) * 2 - 1;
            double x = (double)pos.getX() + 0.5D + 0.25D * (double)dirX;
            double y = (double)((float)pos.getY() + random.nextFloat());
            double z = (double)pos.getZ() + 0.5D + 0.25D * (double)dirZ;
            double motionX = (double)(random.nextFloat() * (float)dirX);
            // Vertical speed falls in [-0.0625, 0.0625).
            double motionY = ((double)random.nextFloat() - 0.5D) * 0.125D;
            double motionZ = (double)(random.nextFloat() * (float)dirZ);
            world.spawnParticle(EnumParticleTypes.PORTAL, x, y, z, motionX, motionY, motionZ, new int[0]);
        }
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((EnumFacing2)state.getValue(facing)).getIndex();
    }

    @Override
    public int quantityDropped(Random random)
    {
        // Together with getItemDropped, each break yields 8 obsidian.
        return 8;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        EnumFacing2 direction = EnumFacing2.byIndex(meta);

        // UP and DOWN are not horizontal facings, so metadata that decodes to either of them falls
        // back to NORTH.
        if (direction.getAxis() == EnumAxis.Y)
        {
            direction = EnumFacing2.NORTH;
        }

        return getDefaultState().withProperty(facing, direction);
    }
}
