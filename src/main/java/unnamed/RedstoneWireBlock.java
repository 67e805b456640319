/*
 * Implements a container block backed by a Chest block entity that can pair with one adjacent
 * block of the same kind. Placement and onBlockAdded set the pair's horizontal facing through
 * updateConnections, and canPlaceBlockAt limits a group to two. getInputStrength wraps two
 * neighboring Chest entities in a CompositeContainer, which both opening and comparators read.
 * Access is refused when an opaque block sits above either half or a sheared Sheep is above it.
 * With powerType 1 the block emits Chest.playersUsing capped at 15, and passes it on as a direct
 * signal only upward.
 */
package unnamed;

import com.pelroza.client.dev.utils.FileUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.optifine.IntArray;

public class RedstoneWireBlock extends BlockContainerBase {

    /**
     * A single horizontal direction restricted to Directions.HORIZONTAL, shared by both blocks of
     * a pair.
     */
    public static final FacingProperty connections = FacingProperty.createFromList(SizePair.xorDecodeAlt(IntArray.H("")), Directions.HORIZONTAL);
    private final Random random;
    /**
     * Value 1 turns on isPowerSource and so the power output in getStrongPower.
     */
    public final int powerType;

    @Override
    public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, EntityLivingBase2 placer, ItemStack2 stack) {
        // Yaw is mapped to a quarter-turn index and then turned clockwise; & 3 wraps negative
        // values, e.g. yaw -90 gives floor(-1 + 0.5) = -1, and -1 & 3 = 3.
        EnumFacing2 dir = EnumFacing2.fromHorizontalIndex((MathHelper2.floorDoubleToInt(placer.rotationYaw * 4.0f / 360.0f + 0.5) & 3)).rotateClockwise();
        state = state.withProperty(connections, dir);
        BlockPos2 posWest = pos.west();
        BlockPos2 posDown = pos.down();
        BlockPos2 posEast = pos.east();
        BlockPos2 posNorth = pos.north();
        boolean west = this == world.getBlockState(posWest).getBlock();
        boolean down = this == world.getBlockState(posDown).getBlock();
        boolean east = this == world.getBlockState(posEast).getBlock();
        boolean north = this == world.getBlockState(posNorth).getBlock();
        // With no same-block neighbor the state is written here. With one on the matching axis
        // side (west or below for X, east or north for Z) the neighbor is rewritten first and then
        // this block. When a neighbor exists but none fits the axis, neither block is written
        // here.
        if (!west && !down && !east && !north) {
            world.setBlockState(pos, state, 3);
        } else if (dir.getAxis() == EnumAxis.X && (west || down)) {
            if (west) {
                world.setBlockState(posWest, state, 3);
            } else {
                world.setBlockState(posDown, state, 3);
            }
            world.setBlockState(pos, state, 3);
        } else if (dir.getAxis() == EnumAxis.Z && (east || north)) {
            if (east) {
                world.setBlockState(posEast, state, 3);
            } else {
                world.setBlockState(posNorth, state, 3);
            }
            world.setBlockState(pos, state, 3);
        }
        // A named item stack names only the Chest entity at this position, not its partner.
        if (stack.hasCustomName()) {
            BlockEntity tile = world.getTileEntity(pos);
            if (tile instanceof Chest) {
                ((Chest) tile).setCustomName(stack.getDisplayName());
            }
        }
    }

    @Override
    public boolean hasComparatorInputOverride() {
        return true;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
        // Counts same-block neighbors to the east, north, west and below. Placement fails if any
        // of them already has a same-block horizontal neighbor, or if more than one is found, e.g.
        // one lone neighbor gives n = 1 and passes, two give n = 2 and fail.
        BlockPos2 posEast = pos.east();
        BlockPos2 posNorth = pos.north();
        BlockPos2 posWest = pos.west();
        BlockPos2 posDown = pos.down();
        int n = 0;
        if (world.getBlockState(posEast).getBlock() == this) {
            if (this.hasWireNeighbor(world, posEast)) {
                return false;
            }
            ++n;
        }
        if (world.getBlockState(posNorth).getBlock() == this) {
            if (this.hasWireNeighbor(world, posNorth)) {
                return false;
            }
            ++n;
        }
        if (world.getBlockState(posWest).getBlock() == this) {
            if (this.hasWireNeighbor(world, posWest)) {
                return false;
            }
            ++n;
        }
        if (world.getBlockState(posDown).getBlock() == this) {
            if (this.hasWireNeighbor(world, posDown)) {
                return false;
            }
            ++n;
        }
        return n <= 1;
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
        // The client reports the click as handled without opening anything. On the server a null
        // container, meaning blocked or no Chest entity, also returns true.
        if (world.isRemote) {
            return true;
        }
        NamedContainer wire = this.getInputStrength(world, pos);
        if (wire != null) {
            player.openSign((ItemContainer) wire);
        }
        return true;
    }

    @Override
    public int getComparatorInputOverride(World world, BlockPos2 pos) {
        // The level comes from the same combined container a player would open, which is null
        // while access is blocked.
        return Menu.calculateComparatorLevel(this.getInputStrength(world, pos));
    }

    protected RedstoneWireBlock(int type) {
        super(Material2.CIRCUITS);
        this.random = new Random();
        this.setDefaultState(body.getDefaultState().withProperty(connections, EnumFacing2.NORTH));
        this.powerType = type;
        this.setCreativeTab(CreativeTab.tabCombat);
        // The box is inset 1/16 on all four horizontal sides and is 14/16 tall; updateBounds
        // extends one side toward a paired block.
        this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.875f, 0.9375f);
    }

    @Override
    public int getStrongPower(SpawnQuery world, BlockPos2 pos, BlockState state, EnumFacing2 dir) {
        if (!this.isPowerSource()) {
            return 0;
        }
        // Only power-source variants emit; the level is the Chest's playersUsing count clamped to
        // 0..15, e.g. 20 users give 15.
        int power = 0;
        BlockEntity tile = world.getTileState(pos);
        if (tile instanceof Chest) {
            power = ((Chest) tile).playersUsing;
        }
        return MathHelper2.clampInt(power, 0, 15);
    }

    /**
     * Returns null when this position has no Chest entity or is blocked. Otherwise it returns this
     * Chest alone or combined with each same-block horizontal neighbor that has one, and a blocked
     * neighbor makes the whole result null. A west or north neighbor goes first in the
     * CompositeContainer, and for other sides this position goes first. Either half of a pair
     * therefore builds the same order, e.g. A with B to its east gives (A, B), and B, seeing A to
     * its west, also gives (A, B).
     */
    public NamedContainer getInputStrength(World world, BlockPos2 pos) {
        BlockEntity tile = world.getTileEntity(pos);
        if (!(tile instanceof Chest)) {
            return null;
        }
        NamedContainer tile2 = (Chest) tile;
        if (this.isBlocked(world, pos)) {
            return null;
        }
        Iterator<EnumFacing2> i = Directions.HORIZONTAL.iterator();
        while (i.hasNext()) {
            EnumFacing2 dir = i.next();
            BlockPos2 sidePos = pos.offset(dir);
            Block3 block = world.getBlockState(sidePos).getBlock();
            if (block != this) {
                continue;
            }
            if (this.isBlocked(world, sidePos)) {
                return null;
            }
            BlockEntity sideTile = world.getTileEntity(sidePos);
            if (!(sideTile instanceof Chest)) {
                continue;
            }
            Chest tile3 = (Chest) sideTile;
            if (dir != EnumFacing2.WEST && dir != EnumFacing2.NORTH) {
                tile2 = new CompositeContainer(SizePair.xorDecodeAlt(FileUtils.e("")), tile2, tile3);
                continue;
            }
            tile2 = new CompositeContainer(RecipeLoader.decodeStringAlt(IntArray.H("")), tile3, tile2);
        }
        return tile2;
    }

    @Override
    public int getDirectSignal(SpawnQuery world, BlockPos2 pos, BlockState state, EnumFacing2 dir) {
        // Only the upward face carries a direct signal; getStrongPower ignores the direction it is
        // given.
        if (dir == EnumFacing2.UP) {
            return this.getStrongPower(world, pos, state, dir);
        }
        return 0;
    }

    @Override
    public void breakBlock(World world, BlockPos2 pos, BlockState state) {
        // Runs before the superclass break, while the block entity can still be fetched; it is
        // handed to ParticleSpawner2.spawnAt and comparators are told the output changed.
        BlockEntity tile = world.getTileEntity(pos);
        if (tile instanceof ItemContainer) {
            ParticleSpawner2.spawnAt(world, pos, (ItemContainer) tile);
            world.updateComparatorOutputLevel(pos, this);
        }
        super.breakBlock(world, pos, state);
    }

    /**
     * True only when pos holds this block and at least one of its horizontal neighbors does too;
     * canPlaceBlockAt uses it to stop a new block from joining an existing pair.
     */
    private boolean hasWireNeighbor(World world, BlockPos2 pos) {
        Block3 block = world.getBlockState(pos).getBlock();
        if (block != this) {
            return false;
        }
        Iterator<EnumFacing2> i = Directions.HORIZONTAL.iterator();
        while (i.hasNext()) {
            EnumFacing2 dir = i.next();
            block = world.getBlockState(pos.offset(dir)).getBlock();
            if (block == this) {
                return true;
            }
        }
        return false;
    }

    public BlockState updateConnections(World world, BlockPos2 pos, BlockState state) {
        // Runs only on the server; the client gets the state back unchanged and nothing is
        // written.
        if (world.isRemote) {
            return state;
        }
        BlockState stateWest = world.getBlockState(pos.west());
        BlockState stateDown = world.getBlockState(pos.down());
        BlockState stateEast = world.getBlockState(pos.east());
        BlockState stateNorth = world.getBlockState(pos.north());
        EnumFacing2 dir = (EnumFacing2) state.getValue(connections);
        Block3 blockWest = stateWest.getBlock();
        Block3 blockDown = stateDown.getBlock();
        Block3 blockEast = stateEast.getBlock();
        Block3 blockNorth = stateNorth.getBlock();
        // A partner to the west or below makes the facing EAST, or WEST when the partner already
        // faces WEST. Solid blocks then override that: the blocks east and north of this position
        // and of the partner are checked, and a solid east side with clear north sides gives EAST,
        // while a solid north side with clear east sides gives WEST.
        if (blockWest == this || blockDown == this) {
            BlockPos2 pos2 = (blockWest == this) ? pos.west() : pos.down();
            BlockState state2 = world.getBlockState(pos2.east());
            BlockState state3 = world.getBlockState(pos2.north());
            dir = EnumFacing2.EAST;
            EnumFacing2 dir2 = null;
            if (blockWest == this) {
                dir2 = (EnumFacing2) stateWest.getValue(connections);
            } else {
                dir2 = (EnumFacing2) stateDown.getValue(connections);
            }
            if (dir2 == EnumFacing2.WEST) {
                dir = EnumFacing2.WEST;
            }
            Block3 block2 = state2.getBlock();
            Block3 block3 = state3.getBlock();
            if ((blockEast.isSolid() || block2.isSolid()) && !blockNorth.isSolid() && !block3.isSolid()) {
                dir = EnumFacing2.EAST;
            }
            if ((blockNorth.isSolid() || block3.isSolid()) && !blockEast.isSolid() && !block2.isSolid()) {
                dir = EnumFacing2.WEST;
            }
        } else {
            boolean solidWest = blockWest.isSolid();
            boolean solidDown = blockDown.isSolid();
            // A partner to the east or north gives SOUTH, or NORTH when the partner faces NORTH,
            // with the same solid-block override using the west and below sides.
            if (blockEast == this || blockNorth == this) {
                BlockPos2 pos2 = (blockEast == this) ? pos.east() : pos.north();
                BlockState state2 = world.getBlockState(pos2.west());
                BlockState state3 = world.getBlockState(pos2.down());
                dir = EnumFacing2.SOUTH;
                EnumFacing2 dir2 = null;
                if (blockEast == this) {
                    dir2 = (EnumFacing2) stateEast.getValue(connections);
                } else {
                    dir2 = (EnumFacing2) stateNorth.getValue(connections);
                }
                if (dir2 == EnumFacing2.NORTH) {
                    dir = EnumFacing2.NORTH;
                }
                Block3 block2 = state2.getBlock();
                Block3 block3 = state3.getBlock();
                if ((solidWest || block2.isSolid()) && !solidDown && !block3.isSolid()) {
                    dir = EnumFacing2.SOUTH;
                }
                if ((solidDown || block3.isSolid()) && !solidWest && !block2.isSolid()) {
                    dir = EnumFacing2.NORTH;
                }
            }
        }
        // With no partner the incoming facing is kept but still written back with flag 3.
        state = state.withProperty(connections, dir);
        world.setBlockState(pos, state, 3);
        return state;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        EnumFacing2 dir = EnumFacing2.fromIndex(meta);
        // A vertical direction decoded from meta is replaced by NORTH, because the property holds
        // only horizontal directions.
        if (dir.getAxis() == EnumAxis.Y) {
            dir = EnumFacing2.NORTH;
        }
        return this.getDefaultBlockState().withProperty(connections, dir);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((EnumFacing2) state.getValue(connections)).getHorizontalIndex();
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 block) {
        // After the superclass handling, the Chest entity's cache is cleared so later reads
        // reflect the changed neighborhood.
        super.neighborChanged(world, pos, state, block);
        BlockEntity tile = world.getTileEntity(pos);
        if (tile instanceof Chest) {
            tile.clearCache();
        }
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, connections);
    }

    @Override
    public BlockState onBlockPlaced(World world, BlockPos2 pos, EnumFacing2 dir, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer) {
        return this.getDefaultBlockState().withProperty(connections, placer.getHorizontalFacing());
    }

    @Override
    public int getRenderType() {
        return 2;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    private boolean hasEntityAbove(World world, BlockPos2 pos) {
        // Only Sheep in the one-block space directly above are queried, and a sheared one counts
        // as blocking.
        List<Entity2> entities = (List<Entity2>) world.getEntitiesWithinAABB(Sheep.class, new AxisAlignedBB2(pos.getX(), pos.getY() + 1, pos.getZ(), pos.getX() + 1, pos.getY() + 2, pos.getZ() + 1));
        for (Entity2 e : entities) {
            if (((Sheep) e).isSheared()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPowerSource() {
        return this.powerType == 1;
    }

    @Override
    public void updateBounds(SpawnQuery world, BlockPos2 pos) {
        // The first same-block neighbor found in the order west, below, east, north moves one edge
        // to the block boundary: west sets min z to 0, below sets max z to 1, east sets min x to 0
        // and north sets max x to 1. With no such neighbor the inset default box is kept.
        if (world.getTile(pos.west()).getBlock() == this) {
            this.setBlockBounds(0.0625f, 0.0f, 0.0f, 0.9375f, 0.875f, 0.9375f);
        } else if (world.getTile(pos.down()).getBlock() == this) {
            this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.875f, 1.0f);
        } else if (world.getTile(pos.east()).getBlock() == this) {
            this.setBlockBounds(0.0f, 0.0f, 0.0625f, 0.9375f, 0.875f, 0.9375f);
        } else if (world.getTile(pos.north()).getBlock() == this) {
            this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 1.0f, 0.875f, 0.9375f);
        } else {
            this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.875f, 0.9375f);
        }
    }

    private boolean isBlocked(World world, BlockPos2 pos) {
        // Blocked when the block at pos.up() is opaque, via hasSolidBelow, or when a sheared Sheep
        // is above.
        return this.hasSolidBelow(world, pos) || this.hasEntityAbove(world, pos);
    }

    /**
     * A same-block neighbor found before a second solid neighbor returns the state unchanged.
     * Exactly one solid neighbor sets the facing to its direction turned clockwise. Otherwise the
     * current facing gets a front-clearance check.
     */
    public BlockState getCorrectedState(World world, BlockPos2 pos, BlockState state) {
        EnumFacing2 dirToRotate = null;
        Iterator<EnumFacing2> i = Directions.HORIZONTAL.iterator();
        while (i.hasNext()) {
            EnumFacing2 dir = i.next();
            BlockPos2 nPos = pos.offset(dir);
            BlockState nState = world.getBlockState(nPos);
            if (nState.getBlock() == this) {
                return state;
            }
            if (!nState.getBlock().isSolid()) {
                continue;
            }
            // A second solid neighbor cancels the choice and ends the scan, so any same-block
            // neighbor later in the order is not seen.
            if (dirToRotate != null) {
                dirToRotate = null;
                break;
            }
            dirToRotate = dir;
        }
        if (dirToRotate != null) {
            return state.withProperty(connections, dirToRotate.rotateClockwise());
        }
        EnumFacing2 dir = (EnumFacing2) state.getValue(connections);
        // The three checks come down to one clockwise turn exactly when the block in front is
        // solid. If the clockwise side is also solid, the second check turns back and the third
        // turns clockwise again; if it is clear, the later checks change nothing. A clear front
        // keeps the facing.
        if (world.getBlockState(pos.offset(dir)).getBlock().isSolid()) {
            dir = dir.rotateClockwise();
        }
        if (world.getBlockState(pos.offset(dir)).getBlock().isSolid()) {
            dir = dir.rotateCounterClockwise();
        }
        if (world.getBlockState(pos.offset(dir)).getBlock().isSolid()) {
            dir = dir.rotateClockwise();
        }
        return state.withProperty(connections, dir);
    }

    private boolean hasSolidBelow(World world, BlockPos2 pos) {
        return world.getBlockState(pos.up()).getBlock().isOpaque();
    }

    @Override
    public BlockEntity createTileEntity(World world, int meta) {
        // Each block gets its own Chest entity; two are combined only by wrapping them in
        // getInputStrength.
        return new Chest();
    }

    @Override
    public void onBlockAdded(World world, BlockPos2 pos, BlockState state) {
        // This block's facing is set first, then each horizontal same-block neighbor is recomputed
        // from its current state so it reacts to the new block.
        this.updateConnections(world, pos, state);
        Iterator<EnumFacing2> i = Directions.HORIZONTAL.iterator();
        while (i.hasNext()) {
            EnumFacing2 dir = i.next();
            BlockPos2 nPos = pos.offset(dir);
            BlockState nState = world.getBlockState(nPos);
            Block3 block = nState.getBlock();
            if (block != this) {
                continue;
            }
            this.updateConnections(world, nPos, nState);
        }
    }

    /**
     * Both placement-time entry points delegate to getCorrectedState.
     */
    public BlockState correctFacing(World world, BlockPos2 pos, BlockState state) {
        return this.getCorrectedState(world, pos, state);
    }

    public BlockState getStateForPlacement(World world, BlockPos2 pos, BlockState state) {
        return this.getCorrectedState(world, pos, state);
    }
}
