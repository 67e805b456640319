/*
 * Common base for village pieces. It fits a piece to the terrain, rewrites the states given to its
 * three placement methods through a desert substitution, attaches neighbouring pieces along its
 * sides, and spawns villagers. Subclasses call averageGroundLevel while groundLevel is negative,
 * shift their box, and then build. The fields groundLevel, placedCount and desertStyle go to and
 * from NBT, so a piece built across several clip boxes keeps its offset and villager count.
 */
package unnamed;

import com.pelroza.client.dev.event.EventManager;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.MapPopulator;
import net.minecraft.world.Teleporter;

abstract class VillagePiece2 extends StructureComponent2 {
    /**
     * -1 marks a piece not yet fitted to the terrain; subclasses test for a negative value before
     * shifting their box.
     */
    protected int groundLevel = -1;
    /**
     * Villagers already spawned; spawnVillagers counts on from here, so a call for a later clip
     * box continues instead of repeating.
     */
    private int placedCount;
    private boolean desertStyle;

    public VillagePiece2() {
    }

    protected VillagePiece2(VillageStart5 villageStart5, int i) {
        super(i);
        // A null start leaves desertStyle false, so default blocks are kept.
        if (villageStart5 != null) {
            this.desertStyle = villageStart5.snowy;
        }
    }

    @Override
    protected void writeNbt(CompoundTag nBTTagCompound) {
        nBTTagCompound.putInt(EventManager.decode(Teleporter.H("")), this.groundLevel);
        nBTTagCompound.putInt(WorldRenderer.H(MapPopulator.e("")), this.placedCount);
        nBTTagCompound.putBoolean(EventManager.decode(Teleporter.H("")), this.desertStyle);
    }

    @Override
    protected void readNbt(CompoundTag nBTTagCompound) {
        this.groundLevel = nBTTagCompound.getInt(WorldRenderer.H(MapPopulator.e("")));
        this.placedCount = nBTTagCompound.getInt(EventManager.decode(Teleporter.H("")));
        this.desertStyle = nBTTagCompound.getBoolean(WorldRenderer.H(MapPopulator.e("")));
    }

    /**
     * Averages the surface height over the piece's own x/z columns, counting only those whose
     * point at y 64 lies in the given clip box, each raised to at least sea level. Integer
     * division truncates: tops 60, 70 and 71 with sea level 63 give (63 + 70 + 71) / 3 = 68.
     * Returns -1 when no column was counted.
     */
    protected int averageGroundLevel(World world, StructureBoundingBox2 boundingBox) {
        int i = 0;
        int i2 = 0;
        for (int i3 = this.boundingBox.minZ; i3 <= this.boundingBox.maxZ; i3++) {
            for (int i4 = this.boundingBox.minX; i4 <= this.boundingBox.maxX; i4++) {
                BlockPos2 blockPos2 = new BlockPos2(i4, 64, i3);
                if (boundingBox.isVecInside(blockPos2)) {
                    int topY = world.getTopSolidOrLiquidBlock(blockPos2).getY();
                    i2++;
                    i += Math.max(topY, world.provider.getSeaLevel());
                }
            }
        }
        if (i2 == 0) {
            return -1;
        }
        return i / i2;
    }

    /**
     * setBlockState, placeBlock and generateBox all convert their states with toDesertBlock before
     * calling the inherited version, so subclass code names oak and cobblestone blocks and gets
     * sandstone when desertStyle is set.
     */
    @Override
    protected void setBlockState(World world, BlockState blockState, int i, int i2, int i3, StructureBoundingBox2 boundingBox) {
        super.setBlockState(world, toDesertBlock(blockState), i, i2, i3, boundingBox);
    }

    @Override
    protected void placeBlock(World world, BlockState blockState, int i, int i2, int i3, StructureBoundingBox2 boundingBox) {
        BlockState desertBlock = toDesertBlock(blockState);
        super.placeBlock(world, desertBlock, i, i2, i3, boundingBox);
    }

    @Override
    protected void generateBox(World world, StructureBoundingBox2 boundingBox, int i, int i2, int i3, int i4, int i5, int i6, BlockState blockState, BlockState blockState2, boolean z) {
        super.generateBox(world, boundingBox, i, i2, i3, i4, i5, i6, toDesertBlock(blockState), toDesertBlock(blockState2), z);
    }

    protected void setDesertStyle(boolean z) {
        this.desertStyle = z;
    }

    // Swaps wood and stone blocks for sandstone variants in desert villages
    protected BlockState toDesertBlock(BlockState blockState) {
        // Stairs keep their FACING value when swapped; any block not listed here, and every block
        // when desertStyle is false, comes back unchanged.
        if (this.desertStyle) {
            if (blockState.getBlock() == Blocks2.LOG || blockState.getBlock() == Blocks2.LOG2) {
                return Blocks2.SANDSTONE.getDefaultState();
            }
            if (blockState.getBlock() == Blocks2.COBBLESTONE) {
                return Blocks2.SANDSTONE.getStateFromMeta(BrickType.DEFAULT.getMetadata());
            }
            if (blockState.getBlock() == Blocks2.PLANKS) {
                return Blocks2.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata());
            }
            if (blockState.getBlock() == Blocks2.OAK_STAIRS) {
                return Blocks2.SANDSTONE_STAIRS.getDefaultState().withProperty(StairBlock.FACING, blockState.getValue(StairBlock.FACING));
            }
            if (blockState.getBlock() == Blocks2.STONE_STAIRS) {
                return Blocks2.SANDSTONE_STAIRS.getDefaultState().withProperty(StairBlock.FACING, blockState.getValue(StairBlock.FACING));
            }
            if (blockState.getBlock() == Blocks2.GRAVEL) {
                return Blocks2.SANDSTONE.getDefaultState();
            }
        }
        return blockState;
    }

    protected StructureComponent2 createBackPiece(VillageStart5 villageStart5, List list, Random random, int i, int i2) {
        // Requests a piece just outside the low-x side facing WEST for NORTH or SOUTH orientation,
        // or just outside the low-z side facing NORTH for WEST or EAST; i raises it above minY and
        // i2 shifts it along that side. A null or other orientation yields null.
        if (this.orientation != null) {
            switch (this.orientation) {
                case NORTH:
                    return VillagePieces2.generateNextPiece(villageStart5, list, random, this.boundingBox.minX - 1, this.boundingBox.minY + i, this.boundingBox.minZ + i2, EnumFacing2.WEST, getComponentType());
                case SOUTH:
                    return VillagePieces2.generateNextPiece(villageStart5, list, random, this.boundingBox.minX - 1, this.boundingBox.minY + i, this.boundingBox.minZ + i2, EnumFacing2.WEST, getComponentType());
                case WEST:
                    return VillagePieces2.generateNextPiece(villageStart5, list, random, this.boundingBox.minX + i2, this.boundingBox.minY + i, this.boundingBox.minZ - 1, EnumFacing2.NORTH, getComponentType());
                case EAST:
                    return VillagePieces2.generateNextPiece(villageStart5, list, random, this.boundingBox.minX + i2, this.boundingBox.minY + i, this.boundingBox.minZ - 1, EnumFacing2.NORTH, getComponentType());
                default:
                    break;
            }
        }
        return null;
    }

    protected StructureComponent2 createFrontPiece(VillageStart5 villageStart5, List list, Random random, int i, int i2) {
        // Same as createBackPiece on the high sides: maxX + 1 facing EAST, or maxZ + 1 facing
        // SOUTH.
        if (this.orientation != null) {
            switch (this.orientation) {
                case NORTH:
                    return VillagePieces2.generateNextPiece(villageStart5, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY + i, this.boundingBox.minZ + i2, EnumFacing2.EAST, getComponentType());
                case SOUTH:
                    return VillagePieces2.generateNextPiece(villageStart5, list, random, this.boundingBox.maxX + 1, this.boundingBox.minY + i, this.boundingBox.minZ + i2, EnumFacing2.EAST, getComponentType());
                case WEST:
                    return VillagePieces2.generateNextPiece(villageStart5, list, random, this.boundingBox.minX + i2, this.boundingBox.minY + i, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, getComponentType());
                case EAST:
                    return VillagePieces2.generateNextPiece(villageStart5, list, random, this.boundingBox.minX + i2, this.boundingBox.minY + i, this.boundingBox.maxZ + 1, EnumFacing2.SOUTH, getComponentType());
                default:
                    break;
            }
        }
        return null;
    }

    protected static boolean isTall(StructureBoundingBox2 boundingBox) {
        // A null box returns false, so a failed box is rejected along with any whose bottom is at
        // y 10 or lower.
        return boundingBox != null && boundingBox.minY > 10;
    }

    protected void spawnVillagers(World world, StructureBoundingBox2 boundingBox, int i, int i2, int i3, int i4) {
        // i, i2, i3 give the first villager's local position and i4 the total; villager n stands
        // at local x i + n. The loop stops at the first position outside the clip box without
        // counting it. E.g. (4, 1, 2, 2) with placedCount 0 tries (4, 1, 2), then (5, 1, 2); if
        // only the first fits, placedCount becomes 1 and the next call starts at the second.
        if (this.placedCount >= i4) {
            return;
        }
        for (int i5 = this.placedCount; i5 < i4; i5++) {
            int x = getXWithOffset(i + i5, i3);
            int y = getYWithOffset(i2);
            int z = getZWithOffset(i + i5, i3);
            if (!boundingBox.isVecInside(new BlockPos2(x, y, z))) {
                return;
            }
            this.placedCount++;
            TradingVillager entityVillager = new TradingVillager(world);
            entityVillager.setLocationAndAngles(x + 0.5d, y, z + 0.5d, 0.0f, 0.0f);
            entityVillager.onInitialSpawn(world.getDifficultyForLocation(new BlockPos2(entityVillager)), null);
            entityVillager.setCareer(adjustY(i5, entityVillager.getProfession()));
            world.spawnEntityInWorld(entityVillager);
        }
    }

    /**
     * Returns the profession unchanged, and that value becomes the career; a subclass overriding
     * it can choose by the villager's index i.
     */
    protected int adjustY(int i, int i2) {
        return i2;
    }
}
