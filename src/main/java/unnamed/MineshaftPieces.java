/*
 * Chooses and chains the pieces of a branching tunnel structure. generateNext is the recursive
 * step that each piece's buildComponent calls. createRandomPiece picks a cross, stairs or corridor
 * and asks that class for a box that fits the shared pieces list. Each new piece is appended to
 * that list before its own buildComponent runs, so later boxes are tested against it. Growth stops
 * past depth 8 or more than 80 blocks from the start piece on X or Z.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.pelroza.client.dev.Protection;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.ai.EntityLookHelper;

public class MineshaftPieces {
    
    /**
     * Shared by all corridors, which combine it with one random enchanted-book entry for each
     * chest minecart.
     */
    static final List chestLoot = Lists.newArrayList(new GroupEntry[]{new GroupEntry(RegistryEntries.IRON_INGOT, 0, 1, 5, 10), new GroupEntry(RegistryEntries.GOLD_INGOT, 0, 1, 3, 5), new GroupEntry(RegistryEntries.REDSTONE, 0, 4, 9, 5), new GroupEntry(RegistryEntries.DYE, DyeColor.BROWN.getMetadata(), 4, 9, 5), new GroupEntry(RegistryEntries.DIAMOND, 0, 1, 2, 3), new GroupEntry(RegistryEntries.COAL, 0, 3, 8, 10), new GroupEntry(RegistryEntries.BREAD, 0, 1, 3, 15), new GroupEntry(RegistryEntries.IRON_PICKAXE, 0, 1, 1, 1), new GroupEntry(Block2.getItemFromBlock(Blocks2.RAIL), 0, 4, 8, 1), new GroupEntry(RegistryEntries.MELON_SEEDS, 0, 2, 4, 10), new GroupEntry(RegistryEntries.PUMPKIN_SEEDS, 0, 2, 4, 10), new GroupEntry(RegistryEntries.SADDLE, 0, 1, 1, 3), new GroupEntry(RegistryEntries.IRON_HORSE_ARMOR, 0, 1, 1, 1)});
    
    // Picks the next piece type by a roll out of 100: cross, stairs or corridor
    private static StructurePiece createRandomPiece(List pieces, Random rand, int x, int y, int z, EnumFacing2 facing, int type) {
        // Roll 80 to 99 (20%) tries a cross, 70 to 79 (10%) stairs and 0 to 69 (70%) a corridor;
        // when the chosen box does not fit, null is returned and no other type is tried.
        StructurePiece piece = null;
        int roll = rand.nextInt(100);
        StructureBoundingBox2 box;
        
        if(roll >= 80) {
            box = MineshaftCross.findCrossBox(pieces, rand, x, y, z, facing);
            
            if(box != null) {
                piece = new MineshaftCross(type, rand, box, facing);
            }
        } else if(roll >= 70) {
            box = MineshaftStairs.findStairsBox(pieces, rand, x, y, z, facing);
            
            if(box != null) {
                piece = new MineshaftStairs(type, rand, box, facing);
            }
        } else {
            box = MineshaftCorridor.findCorridorBox(pieces, rand, x, y, z, facing);
            
            if(box != null) {
                piece = new MineshaftCorridor(type, rand, box, facing);
            }
        }
        
        return piece;
    }
    
    /**
     * The new piece gets type + 1, so a call with type 8 makes a depth-9 piece and a call with 9
     * returns null. Distance is measured from the start piece's min corner on X and Z only; y is
     * not limited.
     */
    static StructurePiece generateNext(StructureComponent2 start, List pieces, Random rand, int x, int y, int z, EnumFacing2 facing, int type) {
        if(type > 8) {
            return null;
        } else if(Math.abs(x - start.getBoundingBox().minX) <= 80 && Math.abs(z - start.getBoundingBox().minZ) <= 80) {
            StructurePiece piece = createRandomPiece(pieces, rand, x, y, z, facing, type + 1);
            
            if(piece != null) {
                // Adding before buildComponent lets this piece's own children see it in pieces, so
                // their boxes cannot overlap it; growth is depth-first.
                pieces.add(piece);
                piece.buildComponent(start, pieces, rand);
            }
            
            return piece;
        } else {
            return null;
        }
    }
    
    public static void registerPieces() {
        StructureMapper.registerStart(MineshaftCorridor.class, ServerData2.decodeXorKeyB(EntityLookHelper.H("")));
        StructureMapper.registerStart(MineshaftCross.class, Protection.unscrambleString(SoundAttributes.decodeTextAlt("")));
        StructureMapper.registerStart(MineshaftRoom.class, ServerData2.decodeXorKeyB(EntityLookHelper.H("")));
        StructureMapper.registerStart(MineshaftStairs.class, Protection.unscrambleString(SoundAttributes.decodeTextAlt("")));
    }
    
}
