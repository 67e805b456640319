/*
 * Container block backed by a TileEntityBeacon. Placing a named stack names the entity, a neighbor
 * change refreshes it and queues block event 1, and server-side activation opens it for the
 * player. scheduleScan runs a ColumnScanTask on HttpUtil.executor; that task walks the column
 * below and posts ColumnUpdateTasks back to the world, which repeat the refresh that
 * neighborChanged performs.
 */
package unnamed;

public class SensorBlock extends BlockContainerBase {

    @Override
    public int getRenderType() {
        return 3;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 block) {
        BlockEntity tileentity;
        // Does nothing when the block entity is missing or of another type.
        if ((tileentity = world.getTileEntity(pos)) instanceof TileEntityBeacon) {
            ((TileEntityBeacon)tileentity).updateBeacon();
            world.addBlockEvent(pos, this, 1, 0);
        }

    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, EntityLivingBase2 entity, ItemStack2 stack) {
        // The parent runs first, and only then is the block entity looked up.
        super.onBlockPlacedBy(world, pos, state, entity, stack);
        BlockEntity tileentity;
        // hasCustomName is tested first, so the block entity is only fetched for named stacks.
        if (stack.hasCustomName() && (tileentity = world.getTileEntity(pos)) instanceof TileEntityBeacon) {
          ((TileEntityBeacon)tileentity).setCustomName(stack.getDisplayName());
        }

    }

    public static void scheduleScan(World world, BlockPos2 pos) {
        // The scan runs off the calling thread. The world has to be a ServerWorld, because
        // ColumnScanTask casts it when posting updates.
        HttpUtil.executor.submit(new ColumnScanTask(world, pos));
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
        // Clients return true without opening anything; only the server opens the block entity as
        // an ItemContainer.
        if (world.isRemote) {
            return true;
        } else {
            BlockEntity tileentity;
            if ((tileentity = world.getTileEntity(pos)) instanceof TileEntityBeacon) {
               player.openSign((ItemContainer)(TileEntityBeacon)tileentity);
            }

            return true;
        }
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.SOLID;
    }

    @Override
    public BlockEntity createTileEntity(World world, int meta) {
        return new TileEntityBeacon();
    }

    public SensorBlock() {
        super(Material2.sky);
        this.setHardness(3.0F);
        this.setMaterial(CreativeTab.tabSearch);
    }
}
