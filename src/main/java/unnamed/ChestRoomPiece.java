/*
 * Builds a raised nether brick platform room with fence railings and one chest that is placed at
 * most once. createPiece fits a 7×8×9 box at the given origin and orientation, and returns null
 * when the box is too small or overlaps a piece already in the list. The constructor stores that
 * box and orientation. addComponentParts then draws the blocks clipped to the box it is given, and
 * the chestPlaced flag keeps later passes from placing the chest again; that flag is saved and
 * restored through NBT.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.optifine.ReflectorClass;
import net.minecraft.optifine.ReflectorMethod;
import net.minecraft.pathfinding.PathEntity;

public class ChestRoomPiece extends StructurePiece
{
    /**
     * False on a new piece, so the first generation pass whose box covers the chest spot places
     * the chest.
     */
    private boolean chestPlaced;
    
    @Override
    protected void readFromNbt(final CompoundTag nbt) {
        super.readFromNbt(nbt);
        // Reads the flag under the same computed key expression that writeToNbt uses, so the two
        // expressions must stay identical.
        this.chestPlaced = nbt.getBoolean(ReflectorMethod.e(ReflectorClass.H("")));
    }
    
    @Override
    public boolean addComponentParts(final World world, final Random random, final StructureBoundingBox2 boundingBox) {
        // Coordinates are local to the piece and mapped through its orientation. Air is cleared at
        // y2..7 first so that the brick layers written afterwards are not erased.
        this.fillWithBlocks(world, boundingBox, 0, 2, 0, 6, 7, 7, Blocks2.air.getDefaultState(), Blocks2.air.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 0, 0, 5, 1, 7, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // This fill and the next two build steps: the y2 layer starts at z1, y3 at z2 and y4 at
        // z3, so the floor climbs toward the back at z7.
        this.fillWithBlocks(world, boundingBox, 1, 2, 1, 5, 2, 7, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 3, 2, 5, 3, 7, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 4, 3, 5, 4, 7, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 2, 0, 1, 4, 2, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 5, 2, 0, 5, 4, 2, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 5, 2, 1, 5, 3, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 5, 5, 2, 5, 5, 3, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        // The y5 ring at x0, x6 and z8, with the fences above it, forms the railing around the top
        // of the platform.
        this.fillWithBlocks(world, boundingBox, 0, 5, 3, 0, 5, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 6, 5, 3, 6, 5, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 5, 8, 5, 5, 8, Blocks2.netherBrick.getDefaultState(), Blocks2.netherBrick.getDefaultState(), false);
        this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), 1, 6, 3, boundingBox);
        this.placeBlockInside(world, Blocks2.netherBrickFence.getDefaultState(), 5, 6, 3, boundingBox);
        this.fillWithBlocks(world, boundingBox, 0, 6, 3, 0, 6, 8, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 6, 6, 3, 6, 6, 8, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 1, 6, 8, 5, 7, 8, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        this.fillWithBlocks(world, boundingBox, 2, 8, 8, 4, 8, 8, Blocks2.netherBrickFence.getDefaultState(), Blocks2.netherBrickFence.getDefaultState(), false);
        // The chest spot is local (3,5,5), just above the y4 layer. If that spot lies outside this
        // pass's box, the flag stays false and a later pass whose box covers the spot places the
        // chest.
        if (!this.chestPlaced) {
            final BlockPos2 blockPos = new BlockPos2(this.getXWithOffset(3, 5), this.getYWithOffset(5), this.getZWithOffset(3, 5));
            if (boundingBox.isVecInside(blockPos)) {
                this.chestPlaced = true;
                world.setBlockState(blockPos, Blocks2.chest.getDefaultState(), 2);
                final BlockEntity tileEntity = world.getTileEntity(blockPos);
                // Only a SyncedTile gets the custom name; any other tile entity, or none, leaves
                // the chest unnamed.
                if (tileEntity instanceof SyncedTile) {
                    ((SyncedTile)tileEntity).getSyncer().setName(ClippingHelper.H(PathEntity.e("")));
                }
            }
        }
        // Puts a 7×7 layer of nether brick at y = -1 under x0..6, z0..6.
        for (int i = 0; i <= 6; ++i) {
            for (int j = 0; j <= 6; ++j) {
                this.placeBlock(world, Blocks2.netherBrick.getDefaultState(), i, -1, j, boundingBox);
            }
        }
        return true;
    }
    
    @Override
    protected void writeToNbt(final CompoundTag nbt) {
        super.writeToNbt(nbt);
        nbt.putBoolean(ReflectorMethod.e(ReflectorClass.H("")), this.chestPlaced);
    }
    
    public static ChestRoomPiece createPiece(final List list, final Random random, final int n, final int n2, final int n3, final int n4, final EnumFacing2 coordBaseMode) {
        // Offset (-2,0,0) and size 7,8,9 give local x0..6, y0..7, z0..8 around the origin (n, n2,
        // n3), turned by coordBaseMode.
        final StructureBoundingBox2 boundingBox = StructureBoundingBox2.getComponentToAddBoundingBox(n, n2, n3, -2, 0, 0, 7, 8, 9, coordBaseMode);
        if (isLargeEnough(boundingBox) && StructureComponent2.findIntersecting(list, boundingBox) == null) {
            return new ChestRoomPiece(n4, random, boundingBox, coordBaseMode);
        }
        return null;
    }
    
    public ChestRoomPiece() {
    }
    
    /**
     * n is handed to the superclass constructor; orientation and box are stored exactly as
     * createPiece computed them.
     */
    public ChestRoomPiece(final int n, final Random random, final StructureBoundingBox2 boundingBox, final EnumFacing2 coordBaseMode) {
        super(n);
        this.orientation = coordBaseMode;
        this.boundingBox = boundingBox;
    }
}
