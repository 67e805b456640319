/*
 * Builds a straight tunnel piece three blocks wide for a branching underground structure.
 * findCorridorBox sizes a box that fits among the existing pieces. The constructor then rolls
 * whether the tunnel gets rails, or instead cobwebs with a spawner. buildComponent asks
 * MineshaftPieces for a piece past the far end, plus occasional side branches, and
 * addComponentParts carves and furnishes the tunnel in the world. The rail, cobweb, spawner and
 * section-count fields are what the NBT write and read methods save and restore; the no-argument
 * constructor leaves them at defaults for the read method to fill.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.realms.Realms;

public class MineshaftCorridor extends StructurePiece {
    
    /**
     * Becomes true once a spawner is set, so the per-section loop places at most one per piece,
     * across every section and every later call.
     */
    private boolean spawnerPlaced;
    /**
     * Can only be true when hasRails is false; it turns on the cobweb fill and the one-time
     * spawner.
     */
    private boolean hasSpiders;
    /**
     * Number of 5-block sections; the tunnel's local length runs from 0 to sectionCount * 5 - 1.
     */
    private int sectionCount;
    private boolean hasRails;
    
    public MineshaftCorridor() {
    }
    
    /**
     * Rails come up one time in three. The 1-in-23 spider roll is drawn only when rails are
     * absent, because && short-circuits, so the two flags never both hold and the random sequence
     * differs between the cases. Section count comes from the length axis, e.g. a box 15 long
     * gives 15 / 5 = 3.
     */
    public MineshaftCorridor(int type, Random rand, StructureBoundingBox2 box, EnumFacing2 facing) {
        super(type);
        orientation = facing;
        boundingBox = box;
        hasRails = rand.nextInt(3) == 0;
        hasSpiders = !hasRails && rand.nextInt(23) == 0;
        
        // Every facing other than north or south, including null, measures length along X.
        if(orientation != EnumFacing2.NORTH && orientation != EnumFacing2.SOUTH) {
            sectionCount = box.getXSize() / 5;
            return;
        }
        
        sectionCount = box.getZSize() / 5;
    }
    
    // Tries 2 to 4 sections of 5 blocks, shrinking until the box no longer overlaps another piece
    public static StructureBoundingBox2 findCorridorBox(List pieces, Random rand, int x, int y, int z, EnumFacing2 facing) {
        // Starts as a column three high at the entry point; the switch widens it to three across
        // and stretches it to the chosen length.
        StructureBoundingBox2 box = new StructureBoundingBox2(x, y, z, x, y + 2, z);
        int sections;
        
        // The same box object is reused, so each pass overwrites the bounds set by the last; e.g.
        // a roll of 2 gives 4 sections, length 20, and facing EAST sets maxX = x + 19, and after a
        // collision 3 sections set maxX = x + 14.
        for(sections = rand.nextInt(3) + 2; sections > 0; --sections) {
            int length = sections * 5;
            
            switch(facing) {
                case NORTH:
                    box.maxX = x + 2;
                    box.minZ = z - (length - 1);
                    break;
                
                case SOUTH:
                    box.maxX = x + 2;
                    box.maxZ = z + (length - 1);
                    break;
                
                case WEST:
                    box.minX = x - (length - 1);
                    box.maxZ = z + 2;
                    break;
                
                case EAST:
                    box.maxX = x + (length - 1);
                    box.maxZ = z + 2;
            }
            
            // A null result means the shrinking stops here and the current length is kept.
            if(StructurePiece.findIntersecting(pieces, box) == null) {
                break;
            }
        }
        
        // When even a single section collides, the loop ends with sections at 0 and null tells the
        // caller no corridor fits.
        return sections > 0 ? box : null;
    }
    
    @Override
    protected void writeStructureToNBT(CompoundTag nbt) {
        // The key lookups here must match those in readStructureFromNBT exactly, or a reloaded
        // piece loses its flags and length.
        String sectionKey = ChunkPos.decryptB("");
        String spawnerKey = XorCodec.decodeXorThree("");
        nbt.putBoolean("", hasRails);
        nbt.putBoolean("", hasSpiders);
        nbt.putBoolean(StatType.resolveString(spawnerKey), spawnerPlaced);
        nbt.putInt(Realms.D(sectionKey), sectionCount);
    }
    
    @Override
    protected void readStructureFromNBT(CompoundTag nbt) {
        // Mirrors the write method; spawnerPlaced is restored too, so a reloaded spider corridor
        // that already has its spawner does not get a second.
        String sectionKey = ChunkPos.decryptB("");
        String spawnerKey = XorCodec.decodeXorThree("");
        hasRails = nbt.getBoolean("");
        hasSpiders = nbt.getBoolean("");
        spawnerPlaced = nbt.getBoolean(StatType.resolveString(spawnerKey));
        sectionCount = nbt.getInt(Realms.D(sectionKey));
    }
    
    @Override
    public void buildComponent(StructureComponent2 start, List pieces, Random rand) {
        // type is this piece's depth: it is passed unchanged for the piece past the end and as
        // type + 1 for side branches, and generateNext adds one more and stops past 8.
        int type = getComponentType();
        // 0 or 1 (half the time) continues straight, 2 turns to one side and 3 to the other; every
        // call also shifts the height by -1 to +1 from the floor through rand.nextInt(3).
        int next = rand.nextInt(4);
        
        if(orientation != null) {
            switch(orientation) {
                // Entry points sit one block outside the box: past minZ when going straight, or
                // beside minX or maxX at the far-end row for turns.
                case NORTH:
                    if(next <= 1) {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.minZ - 1, orientation, type);
                    } else if(next == 2) {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX - 1, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.minZ, EnumFacing2.WEST, type);
                    } else {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX + 1, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.minZ, EnumFacing2.EAST, type);
                    }
                    break;
                
                case SOUTH:
                    if(next <= 1) {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.maxZ + 1, orientation, type);
                    } else if(next == 2) {
                        // Turns at the south end start at maxZ - 3, so the 3-wide branch covers
                        // maxZ - 3 to maxZ - 1; e.g. with maxZ 40 it spans z 37 to 39.
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX - 1, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.maxZ - 3, EnumFacing2.WEST, type);
                    } else {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX + 1, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.maxZ - 3, EnumFacing2.EAST, type);
                    }
                    break;
                
                case WEST:
                    if(next <= 1) {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX - 1, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.minZ, orientation, type);
                    } else if(next == 2) {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.minZ - 1, EnumFacing2.NORTH, type);
                    } else {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.maxZ + 1, EnumFacing2.SOUTH, type);
                    }
                    break;
                
                case EAST:
                    if(next <= 1) {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX + 1, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.minZ, orientation, type);
                    } else if(next == 2) {
                        // As with south, an east-end turn starts at maxX - 3, so the branch covers
                        // maxX - 3 to maxX - 1.
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX - 3, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.minZ - 1, EnumFacing2.NORTH, type);
                    } else {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX - 3, boundingBox.minY - 1 + rand.nextInt(3), boundingBox.maxZ + 1, EnumFacing2.SOUTH, type);
                    }
                    break;
                
                // Facings outside the four horizontal ones add no continuation.
                default:
                    break;
            }
        }
        
        // Side branches every 5 blocks along the corridor
        if(type < 8) {
            if(orientation != EnumFacing2.NORTH && orientation != EnumFacing2.SOUTH) {
                // Positions run minX + 3, minX + 8 and so on while at least 3 blocks remain before
                // maxX; e.g. minX 0 and maxX 14 give x 3 and 8, since 13 + 3 > 14.
                for(int x = boundingBox.minX + 3; x + 3 <= boundingBox.maxX; x += 5) {
                    // Roll 0 branches to one side, 1 to the other, and 2 to 4 add nothing, so each
                    // spot branches with chance 2 in 5, always at floor height.
                    int branch = rand.nextInt(5);
                    
                    if(branch == 0) {
                        MineshaftPieces.generateNext(start, pieces, rand, x, boundingBox.minY, boundingBox.minZ - 1, EnumFacing2.NORTH, type + 1);
                    } else if(branch == 1) {
                        MineshaftPieces.generateNext(start, pieces, rand, x, boundingBox.minY, boundingBox.maxZ + 1, EnumFacing2.SOUTH, type + 1);
                    }
                }
            } else {
                for(int z = boundingBox.minZ + 3; z + 3 <= boundingBox.maxZ; z += 5) {
                    int branch = rand.nextInt(5);
                    
                    if(branch == 0) {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.minX - 1, boundingBox.minY, z, EnumFacing2.WEST, type + 1);
                    } else if(branch == 1) {
                        MineshaftPieces.generateNext(start, pieces, rand, boundingBox.maxX + 1, boundingBox.minY, z, EnumFacing2.EAST, type + 1);
                    }
                }
            }
        }
    }
    
    @Override
    public boolean addComponentParts(World world, Random rand, StructureBoundingBox2 box) {
        // When isLiquidInStructureBoundingBox reports true for the clip box, nothing is placed and
        // false is returned; otherwise the method returns true.
        if(isLiquidInStructureBoundingBox(world, box)) {
            return false;
        } else {
            int startX = 0;
            int endX = 2;
            int startY = 0;
            int endY = 2;
            // Last local Z index; e.g. 3 sections give 14, so the fills cover local z 0 to 14.
            int length = sectionCount * 5 - 1;
            // The lower two rows are cleared outright, while the top row at local y 2 goes through
            // the randomized fill with 0.8, leaving a rough ceiling.
            this.fillWithBlocks(world, box, 0, 0, 0, 2, 1, length, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            this.fillWithRandomizedBlocks(world, box, rand, 0.8F, 0, 2, 0, 2, 2, length, Blocks2.AIR.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            
            if(hasSpiders) {
                // Cobwebs are drawn over the same two lower rows at 0.6.
                this.fillWithRandomizedBlocks(world, box, rand, 0.6F, 0, 0, 0, 2, 1, length, Blocks2.WEB.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
            }
            
            // Each section's frame sits at local z = 2 + section * 5, i.e. 2, 7, 12, which is the
            // middle of its 5 blocks.
            for(int section = 0; section < sectionCount; ++section) {
                int z = 2 + section * 5;
                // Fence posts two high at both walls.
                this.fillWithBlocks(world, box, 0, 0, z, 0, 1, z, Blocks2.FENCE.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                this.fillWithBlocks(world, box, 2, 0, z, 2, 1, z, Blocks2.FENCE.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                
                // One frame in four gets planks only over the posts, leaving the middle of the
                // beam open; the rest get a full three-wide beam.
                if(rand.nextInt(4) == 0) {
                    this.fillWithBlocks(world, box, 0, 2, z, 0, 2, z, Blocks2.PLANKS.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                    this.fillWithBlocks(world, box, 2, 2, z, 2, 2, z, Blocks2.PLANKS.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                } else {
                    this.fillWithBlocks(world, box, 0, 2, z, 2, 2, z, Blocks2.PLANKS.getDefaultState(), Blocks2.AIR.getDefaultState(), false);
                }
                
                // Ceiling-height cobwebs beside the beam: chance 0.1 one block away on each side,
                // 0.05 two blocks away.
                this.randomlyPlaceBlock(world, box, rand, 0.1F, 0, 2, z - 1, Blocks2.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, rand, 0.1F, 2, 2, z - 1, Blocks2.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, rand, 0.1F, 0, 2, z + 1, Blocks2.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, rand, 0.1F, 2, 2, z + 1, Blocks2.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, rand, 0.05F, 0, 2, z - 2, Blocks2.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, rand, 0.05F, 2, 2, z - 2, Blocks2.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, rand, 0.05F, 0, 2, z + 2, Blocks2.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, rand, 0.05F, 2, 2, z + 2, Blocks2.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, rand, 0.05F, 1, 2, z - 1, Blocks2.TORCH.getStateFromMeta(EnumFacing2.UP.getOpposite()));
                this.randomlyPlaceBlock(world, box, rand, 0.05F, 1, 2, z + 1, Blocks2.TORCH.getStateFromMeta(EnumFacing2.UP.getOpposite()));
                
                // Each wall gets its own 1-in-100 roll per section, on opposite sides of the beam.
                // The loot is chestLoot plus one random enchanted-book entry, with 3 + nextInt(4),
                // i.e. 3 to 6, draws.
                if(rand.nextInt(100) == 0) {
                    this.generateChestContents(world, box, rand, 2, 0, z - 1, GroupEntry.combineEntries(MineshaftPieces.chestLoot, RegistryEntries.ENCHANTED_BOOK.getRandom(rand)), 3 + rand.nextInt(4));
                }
                
                if(rand.nextInt(100) == 0) {
                    this.generateChestContents(world, box, rand, 0, 0, z + 1, GroupEntry.combineEntries(MineshaftPieces.chestLoot, RegistryEntries.ENCHANTED_BOOK.getRandom(rand)), 3 + rand.nextInt(4));
                }
                
                // The candidate is in the middle column on the floor, from one block before to one
                // after the beam. Candidates outside the clip box are skipped, and the next
                // section tries again.
                if(hasSpiders && !spawnerPlaced) {
                    int spawnerY = getYWithOffset(0);
                    int spawnerOffset = z - 1 + rand.nextInt(3);
                    int spawnerX = getXWithOffset(1, spawnerOffset);
                    int spawnerZ = getZWithOffset(1, spawnerOffset);
                    BlockPos2 spawnerPos = new BlockPos2(spawnerX, spawnerY, spawnerZ);
                    
                    if(box.isVecInside(spawnerPos)) {
                        spawnerPlaced = true;
                        world.setBlockState(spawnerPos, Blocks2.MOB_SPAWNER.getDefaultState(), 2);
                        BlockEntity tileEntity = world.getTileEntity(spawnerPos);
                        
                        // Only a SyncedTile gets its spawned entity name set; any other tile
                        // entity is left as placed.
                        if(tileEntity instanceof SyncedTile) {
                            ((SyncedTile) tileEntity).getSyncer().setEntityName(StatType.resolveString(XorCodec.decodeXorThree("")));
                        }
                    }
                }
            }
            
            // Fill gaps below the floor with planks
            for(int x = 0; x <= 2; ++x) {
                for(int z = 0; z <= length; ++z) {
                    BlockState state = getBlockStateFromPos(world, x, -1, z, box);
                    
                    if(state.getBlock().getMaterial() == Material2.AIR) {
                        this.fillDownward(world, Blocks2.PLANKS.getDefaultState(), x, -1, z, box);
                    }
                }
            }
            
            // This runs after the floor fill, so columns just filled are tested with their new
            // block; a rail is tried only over a full non-air block, at chance 0.7.
            if(hasRails) {
                for(int z = 0; z <= length; ++z) {
                    BlockState state = getBlockStateFromPos(world, 1, -1, z, box);
                    
                    if(state.getBlock().getMaterial() != Material2.AIR && state.getBlock().isFullBlock()) {
                        this.randomlyPlaceBlock(world, box, rand, 0.7F, 1, 0, z, Blocks2.RAIL.getStateFromMeta(getMetadataWithOffset(Blocks2.RAIL, 0)));
                    }
                }
            }
            
            return true;
        }
    }
    
    // Places a rail with a chest minecart on it instead of a chest block
    @Override
    protected boolean generateChestContents(World world, StructureBoundingBox2 box, Random rand, int x, int y, int z, List loot, int count) {
        // Converts piece-local x, y, z to world coordinates. The spot must be inside the clip box
        // and air, otherwise false is returned and nothing spawns. Rail shape 0 or 1 is rotated
        // for this piece's orientation. The cart is centered with +0.5 on each axis and filled
        // before it is spawned.
        BlockPos2 pos = new BlockPos2(getXWithOffset(x, z), getYWithOffset(y), getZWithOffset(x, z));
        
        if(box.isVecInside(pos) && world.getBlockState(pos).getBlock().getMaterial() == Material2.AIR) {
            int railShape = rand.nextBoolean() ? 1 : 0;
            world.setBlockState(pos, Blocks2.RAIL.getStateFromMeta(getMetadataWithOffset(Blocks2.RAIL, railShape)), 2);
            MinecartVariantB minecart = new MinecartVariantB(world, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F);
            GroupEntry.populateInventory(rand, loot, minecart, count);
            world.spawnEntity(minecart);
            return true;
        } else {
            return false;
        }
    }
    
}
