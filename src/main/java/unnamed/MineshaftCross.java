/*
 * Builds the junction piece where tunnels meet. findCrossBox sizes a 5 × 5 footprint ahead of the
 * entry point, three high or with a second level on top, and rejects it on any overlap.
 * buildComponent asks MineshaftPieces for exits on the three sides other than the one it was
 * entered from, plus random exits from the upper level. addComponentParts carves each level as a
 * plus-shaped space with four plank pillars and fills under the floor. The facing and the floor
 * flag are the only state saved to NBT.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.stats.StatFileWriter;

public class MineshaftCross extends StructurePiece {
    
    /**
     * Direction of travel into the crossing; buildComponent leaves out the ground exit pointing
     * back the way it came.
     */
    private EnumFacing2 corridorDirection;
    /**
     * True for the taller box, which adds an upper level and up to four upper exits.
     */
    private boolean isMultipleFloors;
    
    public MineshaftCross() {
    }
    
    /**
     * The second-level flag is read from the box height rather than rolled again, so it follows
     * the choice already made in findCrossBox.
     */
    public MineshaftCross(int type, Random rand, StructureBoundingBox2 box, EnumFacing2 facing) {
        super(type);
        corridorDirection = facing;
        boundingBox = box;
        isMultipleFloors = box.getYSize() > 3;
    }
    
    public static StructureBoundingBox2 findCrossBox(List pieces, Random rand, int x, int y, int z, EnumFacing2 facing) {
        // Starts as a 3-high column at the entry point, which the roll below may raise by 4.
        StructureBoundingBox2 box = new StructureBoundingBox2(x, y, z, x, y + 2, z);
        
        // One in four crossings gets a second floor
        if(rand.nextInt(4) == 0) {
            box.maxY += 4;
        }
        
        // Each case makes a 5 × 5 footprint that reaches 4 blocks forward from the entry point and
        // spans from 1 block to one side to 3 to the other; e.g. NORTH at x 10, z 20 gives x 9 to
        // 13 and z 16 to 20.
        switch(facing) {
            case NORTH:
                box.minX = x - 1;
                box.maxX = x + 3;
                box.minZ = z - 4;
                break;
            
            case SOUTH:
                box.minX = x - 1;
                box.maxX = x + 3;
                box.maxZ = z + 4;
                break;
            
            case WEST:
                box.minX = x - 4;
                box.minZ = z - 1;
                box.maxZ = z + 3;
                break;
            
            case EAST:
                box.maxX = x + 4;
                box.minZ = z - 1;
                box.maxZ = z + 3;
        }
        
        // Unlike a corridor, a crossing is never shrunk: any overlap rejects it and the caller
        // gets null.
        return StructurePiece.findIntersecting(pieces, box) != null ? null : box;
    }
    
    @Override
    protected void writeStructureToNBT(CompoundTag nbt) {
        // The direction is stored as its index so the read method can rebuild it with
        // EnumFacing2.fromIndex; the key lookups must match those in readStructureFromNBT.
        String directionKey = StatFileWriter.e("");
        nbt.putBoolean(Feature.decodeKey(InvalidStateError.encodeText("")), isMultipleFloors);
        nbt.putInt(OptionEntry.unscramble(directionKey), corridorDirection.getIndex());
    }
    
    @Override
    protected void readStructureFromNBT(CompoundTag nbt) {
        // Mirrors the write method; the index goes back through EnumFacing2.fromIndex.
        String directionKey = StatFileWriter.e("");
        isMultipleFloors = nbt.getBoolean(Feature.decodeKey(InvalidStateError.encodeText("")));
        corridorDirection = EnumFacing2.fromIndex(nbt.getInt(OptionEntry.unscramble(directionKey)));
    }
    
    @Override
    public void buildComponent(StructureComponent2 start, List pieces, Random rand) {
        // type passes through unchanged, and generateNext adds one per level.
        int type = getComponentType();
        
        // Ground exits leave one block outside the box at floor height, one block in from a
        // corner, so a 3-wide piece starting there spans minX + 1 to minX + 3 (or minZ + 1 to minZ
        // + 3), matching the 3-wide arms carved below.
        switch(corridorDirection) {
            case NORTH:
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ - 1, EnumFacing2.NORTH, type);
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX - 1, boundingBox.minY, boundingBox.minZ + 1, EnumFacing2.WEST, type);
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX + 1, boundingBox.minY, boundingBox.minZ + 1, EnumFacing2.EAST, type);
                break;
            
            case SOUTH:
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX + 1, boundingBox.minY, boundingBox.maxZ + 1, EnumFacing2.SOUTH, type);
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX - 1, boundingBox.minY, boundingBox.minZ + 1, EnumFacing2.WEST, type);
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX + 1, boundingBox.minY, boundingBox.minZ + 1, EnumFacing2.EAST, type);
                break;
            
            case WEST:
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ - 1, EnumFacing2.NORTH, type);
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX + 1, boundingBox.minY, boundingBox.maxZ + 1, EnumFacing2.SOUTH, type);
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX - 1, boundingBox.minY, boundingBox.minZ + 1, EnumFacing2.WEST, type);
                break;
            
            case EAST:
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ - 1, EnumFacing2.NORTH, type);
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX + 1, boundingBox.minY, boundingBox.maxZ + 1, EnumFacing2.SOUTH, type);
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX + 1, boundingBox.minY, boundingBox.minZ + 1, EnumFacing2.EAST, type);
        }
        
        // Upper exits each appear with chance 1/2, starting at minY + 4, one above the middle
        // layer. Unlike the ground exits, all four directions are possible, including back the way
        // the crossing was entered.
        if(isMultipleFloors) {
            if(rand.nextBoolean()) {
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX + 1, boundingBox.minY + 3 + 1, boundingBox.minZ - 1, EnumFacing2.NORTH, type);
            }
            
            if(rand.nextBoolean()) {
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX - 1, boundingBox.minY + 3 + 1, boundingBox.minZ + 1, EnumFacing2.WEST, type);
            }
            
            if(rand.nextBoolean()) {
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX + 1, boundingBox.minY + 3 + 1, boundingBox.minZ + 1, EnumFacing2.EAST, type);
            }
            
            if(rand.nextBoolean()) {
                MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX + 1, boundingBox.minY + 3 + 1, boundingBox.maxZ + 1, EnumFacing2.SOUTH, type);
            }
        }
    }
    
    @Override
    public boolean addComponentParts(World world, Random rand, StructureBoundingBox2 box) {
        if(isLiquidInStructureBoundingBox(world, box)) {
            return false;
        } else {
            if(isMultipleFloors) {
                // The two ranges passed per level describe overlapping slabs, one trimmed on X and
                // one on Z, leaving the four corner columns out. The first pair covers minY to
                // minY + 2 and the second maxY - 2 to maxY.
                this.fillWithBlocks(world, box, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ, boundingBox.maxX - 1, boundingBox.minY + 3 - 1, boundingBox.maxZ, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                this.fillWithBlocks(world, box, boundingBox.minX, boundingBox.minY, boundingBox.minZ + 1, boundingBox.maxX, boundingBox.minY + 3 - 1, boundingBox.maxZ - 1, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                this.fillWithBlocks(world, box, boundingBox.minX + 1, boundingBox.maxY - 2, boundingBox.minZ, boundingBox.maxX - 1, boundingBox.maxY, boundingBox.maxZ, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                this.fillWithBlocks(world, box, boundingBox.minX, boundingBox.maxY - 2, boundingBox.minZ + 1, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ - 1, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                // Clears the middle 3 × 3 of the layer at minY + 3, between the two levels,
                // joining them through the center.
                this.fillWithBlocks(world, box, boundingBox.minX + 1, boundingBox.minY + 3, boundingBox.minZ + 1, boundingBox.maxX - 1, boundingBox.minY + 3, boundingBox.maxZ - 1, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            } else {
                // Single level: the same two trimmed slabs, over the full height from minY to
                // maxY.
                this.fillWithBlocks(world, box, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ, boundingBox.maxX - 1, boundingBox.maxY, boundingBox.maxZ, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                this.fillWithBlocks(world, box, boundingBox.minX, boundingBox.minY, boundingBox.minZ + 1, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ - 1, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            }
            
            // Corner pillars
            this.fillWithBlocks(world, box, boundingBox.minX + 1, boundingBox.minY, boundingBox.minZ + 1, boundingBox.minX + 1, boundingBox.maxY, boundingBox.minZ + 1, Blocks2.PLANKS.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            this.fillWithBlocks(world, box, boundingBox.minX + 1, boundingBox.minY, boundingBox.maxZ - 1, boundingBox.minX + 1, boundingBox.maxY, boundingBox.maxZ - 1, Blocks2.PLANKS.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            this.fillWithBlocks(world, box, boundingBox.maxX - 1, boundingBox.minY, boundingBox.minZ + 1, boundingBox.maxX - 1, boundingBox.maxY, boundingBox.minZ + 1, Blocks2.PLANKS.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            this.fillWithBlocks(world, box, boundingBox.maxX - 1, boundingBox.minY, boundingBox.maxZ - 1, boundingBox.maxX - 1, boundingBox.maxY, boundingBox.maxZ - 1, Blocks2.PLANKS.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            
            // Tests every column of the footprint one block below minY and calls fillDownward only
            // where that block is air.
            for(int x = boundingBox.minX; x <= boundingBox.maxX; ++x) {
                for(int z = boundingBox.minZ; z <= boundingBox.maxZ; ++z) {
                    if(getBlockStateFromPos(world, x, boundingBox.minY - 1, z, box).getBlock().getMaterial() == Material2.AIR) {
                        this.fillDownward(world, Blocks2.PLANKS.getDefaultState(), x, boundingBox.minY - 1, z, box);
                    }
                }
            }
            
            return true;
        }
    }
    
}
