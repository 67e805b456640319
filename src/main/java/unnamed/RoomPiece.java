/*
 * Base for structure rooms laid out on a grid of cells 8 blocks wide and 4 blocks tall, where a
 * cell is packed into one index as y * 25 + z * 5 + x. The layout-based constructor unpacks the
 * node's level back into a cell, sizes the bounding box in whole cells and shifts it according to
 * the facing. It also holds the shared block states the rooms are built from, plus helpers that
 * spawn an elder villager, test overlap with a box, fill only air cells and lay an 8 by 8 floor at
 * y = 0.
 */
package unnamed;

public abstract class RoomPiece extends StructureComponent2 {
   /**
    * Worked values: WEST_ROT = 1 * 25 = 25, NORTH_ROT = 2, SOUTH_ROT = 2 * 25 + 2 = 52, and
    * EAST_ROT, set in the static block, = 25 + 4 = 29.
    */
   protected static final int WEST_ROT = packIndex(0, 1, 0);
   protected static final int NORTH_ROT = packIndex(2, 0, 0);
   protected static final BlockState wallBlock;
   protected LayoutNode layout;
   protected static final BlockState airBlock;
   protected static final int SOUTH_ROT = packIndex(2, 2, 0);
   protected static final BlockState floorBlock;
   protected static final BlockState primaryBlock;
   /**
    * Initialized inline before the static block runs; primaryBlock is set there to the very same
    * state as wallBlock.
    */
   protected static final BlockState trimBlock = Blocks2.stoneBrick.getStateFromMeta(BlockVariant.defaultMeta);
   protected static final BlockState pillarBlock;
   protected static final int EAST_ROT;

    /**
     * Type 0 with no orientation or bounding box set here.
     */
    public RoomPiece() {
        super(0);
    }

    @Override
    protected void writeAdditional(CompoundTag tagCompound) {
    }

    /**
     * Uses a box given by the caller instead of deriving one from a layout node; layout stays
     * null.
     */
    public RoomPiece(EnumFacing2 direction, StructureBoundingBox2 box) {
        super(1);
        orientation = direction;
        boundingBox = box;
    }

    protected boolean spawnVillagerAt(World worldIn, StructureBoundingBox2 structurebb, int x, int y, int z) {
        // Local coordinates pass through supportX, supportY and supportZ before the containment
        // test, so the test uses the resulting position.
        int i = supportX(x, z);
        int j = supportY(y);
        int k = supportZ(x, z);

        if (structurebb.isVecInside(new BlockPos2(i, j, k))) {
            Villager entityvillager = new Villager(worldIn);
            entityvillager.setElder(true);
            entityvillager.setHealth(entityvillager.getMaxHealth());
            // Centered on the block (+0.5 on x and z); returns false and spawns nothing when the
            // point falls outside structurebb.
            entityvillager.setLocationAndAngles((double)i + 0.5D, (double)j, (double)k + 0.5D, 0.0F, 0.0F);
            entityvillager.onInitialSpawn(worldIn.getDifficultyForLocation(new BlockPos2(entityvillager)), null);
            worldIn.spawnEntityInWorld(entityvillager);
            return true;
        } else {
            return false;
        }
    }

    public RoomPiece(int type) {
        super(type);
    }

    // packs a grid cell (x, y, z in 5 x 5 columns) into one room index
    protected static final int packIndex(int x, int y, int z) {
        return y * 25 + z * 5 + x;
    }

    /**
     * r1, r2 and r3 are the room's size in cells; r2 counts 4-block layers and is always the
     * height, while r1 and r3 trade the x and z axes by facing.
     */
    protected RoomPiece(int type, EnumFacing2 dir, LayoutNode layout, int r1, int r2, int r3) {
        super(type);
        orientation = dir;
        this.layout = layout;
        // unpack the room's grid cell from its index
        int l = layout.level;
        // Undoes packIndex: x = l % 5, the z argument = l / 5 % 5, and the vertical level = l /
        // 25. Example: 29 gives 4, 0 and 1.
        int i1 = l % 5;
        int j1 = l / 5 % 5;
        int k1 = l / 25;

        // EAST, WEST and any other facing swap r1 and r3, so r1 always runs across the facing and
        // r3 along it.
        if (dir != EnumFacing2.NORTH && dir != EnumFacing2.SOUTH) {
            boundingBox = new StructureBoundingBox2(0, 0, 0, r3 * 8 - 1, r2 * 4 - 1, r1 * 8 - 1);
        } else {
            boundingBox = new StructureBoundingBox2(0, 0, 0, r1 * 8 - 1, r2 * 4 - 1, r3 * 8 - 1);
        }
        switch (dir) {
            case NORTH:
                // Example: level 29 with r1 = r2 = r3 = 1 facing NORTH makes box 0..7, 0..3, 0..7
                // and shifts it by (32, 4, -7), giving x 32..39, y 4..7 and z -7..0; the +1 makes
                // the far edge land on z = 0.
                boundingBox.offset(i1 * 8, k1 * 4, -(j1 + r3) * 8 + 1);
                break;
            case SOUTH:
                boundingBox.offset(i1 * 8, k1 * 4, j1 * 8);
                break;
            case WEST:
                // Mirror of NORTH on the x axis; EAST and any other facing use the default branch
                // with no negation.
                boundingBox.offset(-(j1 + r3) * 8 + 1, k1 * 4, i1 * 8);
                break;
            default:
                boundingBox.offset(j1 * 8, k1 * 4, i1 * 8);
        }

    }

    @Override
    protected void readAdditional(CompoundTag tagCompound) {
    }

    protected boolean intersects(StructureBoundingBox2 structurebb, int minX, int minZ, int maxX, int maxZ) {
        int i = supportX(minX, minZ);
        int j = supportZ(minX, minZ);
        int k = supportX(maxX, maxZ);
        int l = supportZ(maxX, maxZ);
        // Corners can come out in either order after passing through supportX and supportZ, so min
        // and max are taken per axis before testing.
        return structurebb.intersectsWith(Math.min(i, k), Math.min(j, l), Math.max(i, k), Math.max(j, l));
    }

    // replaces only air inside the given box
    protected void fillBlocks(World worldIn, StructureBoundingBox2 boundingboxIn, int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, BlockState boundaryBlockState) {
        for (int i = yMin; i <= yMax; ++i) {
            for (int j = xMin; j <= xMax; ++j) {
                for (int k = zMin; k <= zMax; ++k) {
                    // Identity comparison with the shared air state, so only cells holding exactly
                    // that state are replaced.
                    if (getBlockStateAt(worldIn, j, i, k, boundingboxIn) == airBlock) {
                        setBlockState(worldIn, boundaryBlockState, j, i, k, boundingboxIn);
                    }
                }
            }
        }
    }

    /**
     * Lays one 8 by 8 layer at local y = 0 starting at (offX, offZ).
     */
    protected void buildBackWall(World worldIn, StructureBoundingBox2 boundingboxIn, int offX, int offZ, boolean hasEntrance) {
        if (hasEntrance) {
            fillWithBlocks(worldIn, boundingboxIn, offX + 0, 0, offZ + 0, offX + 2, 0, offZ + 8 - 1, trimBlock, trimBlock, false);
            fillWithBlocks(worldIn, boundingboxIn, offX + 5, 0, offZ + 0, offX + 8 - 1, 0, offZ + 8 - 1, trimBlock, trimBlock, false);
            fillWithBlocks(worldIn, boundingboxIn, offX + 3, 0, offZ + 0, offX + 4, 0, offZ + 2, trimBlock, trimBlock, false);
            fillWithBlocks(worldIn, boundingboxIn, offX + 3, 0, offZ + 5, offX + 4, 0, offZ + 8 - 1, trimBlock, trimBlock, false);
            // With an entrance, the trim covers everything except x 3..4 and z 3..4; these four
            // wall fills overwrite the trim on each side of that 2 by 2 center, which is left
            // untouched.
            fillWithBlocks(worldIn, boundingboxIn, offX + 3, 0, offZ + 2, offX + 4, 0, offZ + 2, wallBlock, wallBlock, false);
            fillWithBlocks(worldIn, boundingboxIn, offX + 3, 0, offZ + 5, offX + 4, 0, offZ + 5, wallBlock, wallBlock, false);
            fillWithBlocks(worldIn, boundingboxIn, offX + 2, 0, offZ + 3, offX + 2, 0, offZ + 4, wallBlock, wallBlock, false);
            fillWithBlocks(worldIn, boundingboxIn, offX + 5, 0, offZ + 3, offX + 5, 0, offZ + 4, wallBlock, wallBlock, false);
        } else {
            // Without an entrance the whole 8 by 8 layer, x and z 0..7, is trim.
            fillWithBlocks(worldIn, boundingboxIn, offX + 0, 0, offZ + 0, offX + 8 - 1, 0, offZ + 8 - 1, trimBlock, trimBlock, false);
        }
    }

    static {
        wallBlock = Blocks2.stoneBrick.getStateFromMeta(BlockVariant.secondMeta);
        floorBlock = Blocks2.stoneBrick.getStateFromMeta(BlockVariant.thirdMeta);
        primaryBlock = wallBlock;
        pillarBlock = Blocks2.quartzBlock.getDefaultState();
        airBlock = Blocks2.air.getDefaultState();
        EAST_ROT = packIndex(4, 1, 0);
    }

    /**
     * Returns the same box as getBoundingBox.
     */
    public StructureBoundingBox2 getLayout() {
        return this.getBoundingBox();
    }
}
