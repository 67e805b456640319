/*
 * Builds a sandstone structure piece in the world: a solid base with a stepped, hollow pyramid
 * above it, two front corner towers, an entrance, side corridors, patterned facades, and a sealed
 * chamber under the center that holds up to four chests above a pressure-plate trap.
 * addComponentParts does all the building in one pass, clipped to the chunk box it is given. It
 * places blocks through the inherited fillWithBlocks, setBlockState and fillDownwards helpers,
 * which take coordinates local to the piece. The pieceFlags array is the one piece of per-instance
 * state declared here. It is saved and loaded by writeAdditional and readAdditional, and it is
 * checked before each chest is generated.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.optifine.ConnectedUtils;

// StructureComponent2 piece with two towers, an entrance and a hidden chest room below its center
public class TreasureRoomPiece extends ScatteredStructure {
    // Weighted chest loot entries
    private static final List chestLoot = Lists.newArrayList(new GroupEntry[]{new GroupEntry(RegistryEntries.DIAMOND, 0, 1, 3, 3), new GroupEntry(RegistryEntries.IRON_INGOT, 0, 1, 5, 10), new GroupEntry(RegistryEntries.GOLD_INGOT, 0, 2, 7, 15), new GroupEntry(RegistryEntries.EMERALD, 0, 1, 3, 2), new GroupEntry(RegistryEntries.BONE, 0, 4, 6, 20), new GroupEntry(RegistryEntries.ROTTEN_FLESH, 0, 3, 7, 16), new GroupEntry(RegistryEntries.SADDLE, 0, 1, 1, 3), new GroupEntry(RegistryEntries.IRON_HORSE_ARMOR, 0, 1, 1, 1), new GroupEntry(RegistryEntries.GOLDEN_HORSE_ARMOR, 0, 1, 1, 1), new GroupEntry(RegistryEntries.DIAMOND_HORSE_ARMOR, 0, 1, 1, 1)});

    /**
     * Indexed by EnumFacing2.getHorizontalIndex(), so it needs exactly four slots. A slot stays
     * false until generateChestContents reports success for that side.
     */
    private boolean[] pieceFlags; // Whether the chest for each horizontal direction has been placed

    /**
     * Constructor used when the piece is first placed at a column x, z.
     */
    public TreasureRoomPiece(Random random, int x, int z) {
        // The height 64 and the 21, 15, 21 extents are fixed. Many coordinates in
        // addComponentParts are hard-coded for a width of 21. For example, the right pathway at x
        // 12..16 mirrors the left one at 4..8 about x = 10, because 20 - 4 = 16 and 20 - 8 = 12.
        super(random, x, 64, z, 21, 15, 21);
        pieceFlags = new boolean[4];
    }

    /**
     * No-argument constructor. It must still allocate the four flags, because readAdditional
     * writes into the array by index without creating it.
     */
    public TreasureRoomPiece() {
        pieceFlags = new boolean[4];
    }

    /**
     * Restores the four chest flags after the base class reads its own data. Each key here is
     * built with the same helper calls that writeAdditional uses for the same index, so a key
     * changed on one side has to be changed on the other, or the flags read back as false and
     * chests would be generated again.
     */
    @Override
    protected void readAdditional(CompoundTag nbt) {
        super.readAdditional(nbt);
        // Index 0 and index 2 are both read with StringCipherC.decode over ConnectedUtils.e, and
        // indices 1 and 3 with BlockPistonStructureHelper.H over ResourceKeys.decode, matching the
        // write order.
        pieceFlags[0] = nbt.getBoolean(StringCipherC.decode((ConnectedUtils.e(""))));
        pieceFlags[1] = nbt.getBoolean(BlockPistonStructureHelper.H((ResourceKeys.decode(""))));
        pieceFlags[2] = nbt.getBoolean(StringCipherC.decode((ConnectedUtils.e(""))));
        pieceFlags[3] = nbt.getBoolean(BlockPistonStructureHelper.H((ResourceKeys.decode(""))));
    }

    @Override
    protected void writeAdditional(CompoundTag nbt) {
        // The base class writes its data first, then the four flags are added to the same tag.
        super.writeAdditional(nbt);
        // These two intermediate strings feed the keys for indices 2 and 1. They are computed with
        // the same calls used inline for indices 0 and 3.
        String decodedText1 = ConnectedUtils.e("");
        String decodedText2 = ResourceKeys.decode("");
        nbt.putBoolean(StringCipherC.decode((ConnectedUtils.e(""))), pieceFlags[0]);
        nbt.putBoolean(BlockPistonStructureHelper.H(decodedText2), pieceFlags[1]);
        nbt.putBoolean(StringCipherC.decode(decodedText1), pieceFlags[2]);
        nbt.putBoolean(BlockPistonStructureHelper.H((ResourceKeys.decode(""))), pieceFlags[3]);
    }

    /**
     * Runs the whole build against chunkBox and always returns true. The chest loop at the end is
     * the only part whose outcome is remembered, through pieceFlags.
     */
    @Override
    public boolean addComponentParts(World world, Random random, StructureBoundingBox2 chunkBox) {
        // Builds the base, stepped layers, towers, entrance and the hidden chest room
        int i = 1;
        // j is reused below as the x counter for the ground fill and for both facade loops.
        int j = 0;
        // The initializer lays a solid base 0..sizeX-1 wide from y -4 to 0. Then, for each layer i
        // from 1 to 9, a ring is drawn at height i, inset by i, and its interior is cleared one
        // block further in. With width 21, layer 1 spans x 1..19 with air at 2..18, and layer 9
        // spans 9..11 with air only at x 10.
        for (fillWithBlocks(world, chunkBox, 0, -4, 0, sizeX - 1, 0, sizeZ - 1, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false); i <= 9; ++i) { // Builds the stepped layers, hollowing each one
            fillWithBlocks(world, chunkBox, i, i, i, sizeX - 1 - i, i, sizeZ - 1 - i, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
            // Clearing the inner area right after each ring leaves only a one-block edge per
            // layer, so the layers form a hollow stepped shell rather than a solid mass.
            fillWithBlocks(world, chunkBox, i + 1, i, i + 1, sizeX - 2 - i, i, sizeZ - 2 - i, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        }
        // Fills the ground below the structure
        for (j = 0; j < sizeX; ++j) {
            // Runs for every one of the sizeX by sizeZ columns, starting at y -5, directly under
            // the base that reaches down to y -4.
            for (int l1 = 0; l1 < sizeZ; ++l1) {
                fillDownwards(world, Registry.SANDSTONE.getDefaultState(), j, -5, l1, chunkBox);
            }
        }
        // The four stair orientations are converted once through getMetadataWithOffset and then
        // reused for the tower caps and the tower stairs below.
        int facing3 = getMetadataWithOffset(Registry.SANDSTONE_STAIRS, 3);
        int facing2 = getMetadataWithOffset(Registry.SANDSTONE_STAIRS, 2);
        int facing0 = getMetadataWithOffset(Registry.SANDSTONE_STAIRS, 0);
        int facing1 = getMetadataWithOffset(Registry.SANDSTONE_STAIRS, 1);
        // Keeps the low four bits of the complement, which equals 15 minus the dye damage value. A
        // damage value of 1, for example, gives 14. The result is used as the stained clay
        // metadata.
        int colorA = ~DyeColor.ORANGE.getDyeDamage() & 0xf;
        int colorB = ~DyeColor.BLUE.getDyeDamage() & 0xf;
        //Creates a hollow tower on the left front corner
        fillWithBlocks(world, chunkBox, 0, 0, 0, 4, 9, 4, Registry.SANDSTONE.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // Caps the hollow tower with a solid 3 by 3 slab at y 10, just above the tower's top edge
        // at y 9.
        fillWithBlocks(world, chunkBox, 1, 10, 1, 3, 10, 3, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        // One stair is placed at the midpoint of each edge of the tower top, at (2,0), (2,4),
        // (0,2) and (4,2), each with its own orientation.
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing3), 2, 10, 0, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing2), 2, 10, 4, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing0), 0, 10, 2, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing1), 4, 10, 2, chunkBox);
        //Creates a hollow tower on the right front corner (mirror image of the left one)
        fillWithBlocks(world, chunkBox, sizeX - 5, 0, 0, sizeX - 1, 9, 4, Registry.SANDSTONE.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // With width 21, the right tower spans x 16..20, and its cap and stairs use sizeX offsets
        // so they mirror the left tower's x 0..4.
        fillWithBlocks(world, chunkBox, sizeX - 4, 10, 1, sizeX - 2, 10, 3, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing3), sizeX - 3, 10, 0, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing2), sizeX - 3, 10, 4, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing0), sizeX - 5, 10, 2, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing1), sizeX - 1, 10, 2, chunkBox);
        //Creates the entrance and its frame
        fillWithBlocks(world, chunkBox, 8, 0, 0, 12, 4, 4, Registry.SANDSTONE.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // The air box runs the full depth z 0..4, so it cuts through both the front and the back
        // wall of the entrance block built on the previous line.
        fillWithBlocks(world, chunkBox, 9, 1, 0, 11, 3, 4, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // These seven smooth blocks at z 1 form a frame with two side columns at x 9 and 11, y
        // 1..3, joined across the top at y 3. This leaves x 10, y 1..2 open.
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 9, 1, 1, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 9, 2, 1, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 9, 3, 1, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 10, 3, 1, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 11, 3, 1, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 11, 2, 1, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 11, 1, 1, chunkBox);
        //Creates the left side pathways
        fillWithBlocks(world, chunkBox, 4, 1, 1, 8, 3, 3, Registry.SANDSTONE.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // Carves a tunnel one block wide (z 2) and two blocks high through the pathway block,
        // linking the left tower with the entrance.
        fillWithBlocks(world, chunkBox, 4, 1, 2, 8, 2, 2, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        //Creates the right side pathways (mirror image of the left one)
        fillWithBlocks(world, chunkBox, 12, 1, 1, 16, 3, 3, Registry.SANDSTONE.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // Uses the same hard-coded offsets as the left pathway, mirrored about x = 10.
        fillWithBlocks(world, chunkBox, 12, 1, 2, 16, 2, 2, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        //Ceiling
        fillWithBlocks(world, chunkBox, 5, 4, 5, sizeX - 6, 4, sizeZ - 6, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        //Opening in the middle of the ceiling
        fillWithBlocks(world, chunkBox, 9, 4, 9, 11, 4, 11, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        //Creates pillars around the center
        fillWithBlocks(world, chunkBox, 8, 1, 8, 8, 3, 8, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        // The four pillars stand at x 8 and 12, z 8 and 12, which are the corners of a square
        // around the center column x 10, z 10.
        fillWithBlocks(world, chunkBox, 12, 1, 8, 12, 3, 8, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        fillWithBlocks(world, chunkBox, 8, 1, 12, 8, 3, 12, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        fillWithBlocks(world, chunkBox, 12, 1, 12, 12, 3, 12, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        //Left side walls
        fillWithBlocks(world, chunkBox, 1, 1, 5, 4, 4, 11, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        //Right side walls (mirror image of the left one)
        fillWithBlocks(world, chunkBox, sizeX - 5, 1, 5, sizeX - 2, 4, 11, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        //Left side upper walls
        fillWithBlocks(world, chunkBox, 6, 7, 9, 6, 7, 11, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        //Right side upper walls (mirror image of the left one)
        fillWithBlocks(world, chunkBox, sizeX - 7, 7, 9, sizeX - 7, 7, 11, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        //Left side smooth walls
        fillWithBlocks(world, chunkBox, 5, 5, 9, 5, 7, 11, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        //Right side smooth walls (mirror image of the left one)
        fillWithBlocks(world, chunkBox, sizeX - 6, 5, 9, sizeX - 6, 7, 11, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        //Doorways through the left and right upper walls
        setBlockState(world, Registry.AIR.getDefaultState(), 5, 5, 10, chunkBox);
        // Each side gets a two-high gap at x 5 and a further cleared block at x 6, y 6, both at z
        // 10, cutting through the smooth wall and the upper wall.
        setBlockState(world, Registry.AIR.getDefaultState(), 5, 6, 10, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 6, 6, 10, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), sizeX - 6, 5, 10, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), sizeX - 6, 6, 10, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), sizeX - 7, 6, 10, chunkBox);
        //Opening at the back of the left tower
        fillWithBlocks(world, chunkBox, 2, 4, 4, 2, 6, 4, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        //Opening at the back of the right tower (mirror image of the left one)
        fillWithBlocks(world, chunkBox, sizeX - 3, 4, 4, sizeX - 3, 6, 4, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        //Stairs leading out of the towers
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing3), 2, 4, 5, chunkBox);
        // Two stairs share one orientation, stepping down from (2, 4, 5) to (2, 3, 4) through the
        // opening cut just above.
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing3), 2, 3, 4, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing3), sizeX - 3, 4, 5, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing3), sizeX - 3, 3, 4, chunkBox);
        //Walls beside the tower stairs
        fillWithBlocks(world, chunkBox, 1, 1, 3, 2, 2, 3, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        fillWithBlocks(world, chunkBox, sizeX - 3, 1, 3, sizeX - 2, 2, 3, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        //Stairs and slabs inside the towers
        setBlockState(world, Registry.SANDSTONE_STAIRS.getDefaultState(), 1, 1, 2, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getDefaultState(), sizeX - 2, 1, 2, chunkBox);
        // Each tower gets a stair at (1,1,2), a sand-type stone slab above it, and a second stair
        // beside it at x 2 or sizeX-3.
        setBlockState(world, Registry.STONE_SLAB.getStateFromMeta(PropertyKeys.SAND.getMetadata()), 1, 2, 2, chunkBox);
        setBlockState(world, Registry.STONE_SLAB.getStateFromMeta(PropertyKeys.SAND.getMetadata()), sizeX - 2, 2, 2, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing1), 2, 1, 2, chunkBox);
        setBlockState(world, Registry.SANDSTONE_STAIRS.getStateFromMeta(facing0), sizeX - 3, 1, 2, chunkBox);
        //Side corridors
        fillWithBlocks(world, chunkBox, 4, 3, 5, 4, 3, 18, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        fillWithBlocks(world, chunkBox, sizeX - 5, 3, 5, sizeX - 5, 3, 17, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        // Clears a corridor two blocks wide and two blocks high along each side, from z 5 to 16.
        fillWithBlocks(world, chunkBox, 3, 1, 5, 4, 2, 16, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        fillWithBlocks(world, chunkBox, sizeX - 6, 1, 5, sizeX - 5, 2, 16, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // Adds smooth and chiseled blocks along the corridor walls
        for (int i2 = 5; i2 <= 17; i2 += 2) {
            // i2 takes the values 5, 7, ..., 17, which is seven steps. Each step puts a smooth
            // block under a chiseled block on both corridor walls.
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 4, 1, i2, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), 4, 2, i2, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), sizeX - 5, 1, i2, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), sizeX - 5, 2, i2, chunkBox);
        }

        // Colored floor pattern at the center
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 10, 0, 7, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 10, 0, 8, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 9, 0, 9, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 11, 0, 9, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 8, 0, 10, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 12, 0, 10, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 7, 0, 10, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 13, 0, 10, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 9, 0, 11, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 11, 0, 11, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 10, 0, 12, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 10, 0, 13, chunkBox);
        // The center block (10, 0, 10) gets the second color, sitting above the hidden chamber's
        // shaft.
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorB), 10, 0, 10, chunkBox);
        // Decorations on the outer side faces of both towers
        for(j = 0; j <= sizeX - 1; j += sizeX - 1) {
            // The loop runs exactly twice: j = 0, then j = 0 + (sizeX - 1) = 20, and the next step
            // of 40 ends it. So the same column pattern is drawn on the outer face of each tower,
            // from y 2 to 8.
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 2, 1, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 2, 2, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 2, 3, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 3, 1, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 3, 2, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 3, 3, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 4, 1, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), j, 4, 2, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 4, 3, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 5, 1, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 5, 2, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 5, 3, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 6, 1, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), j, 6, 2, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 6, 3, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 7, 1, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 7, 2, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 7, 3, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 8, 1, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 8, 2, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 8, 3, chunkBox);
        }

        // Decorations on the front faces of both towers
        for(j = 2; j <= sizeX - 3; j += sizeX - 3 - 2) {
            // The step sizeX - 5 takes j from 2 to 18, the center x of each tower (0..4 and
            // 16..20). Each pass draws a pattern three blocks wide from j - 1 to j + 1 on the z 0
            // face.
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j - 1, 2, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 2, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j + 1, 2, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j - 1, 3, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 3, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j + 1, 3, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j - 1, 4, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), j, 4, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j + 1, 4, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j - 1, 5, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 5, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j + 1, 5, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j - 1, 6, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), j, 6, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j + 1, 6, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j - 1, 7, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j, 7, 0, chunkBox);
            setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), j + 1, 7, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j - 1, 8, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j, 8, 0, chunkBox);
            setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), j + 1, 8, 0, chunkBox);
        }

        // Decoration above the entrance
        fillWithBlocks(world, chunkBox, 8, 4, 0, 12, 6, 0, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        // Clearing the two top corners of the 5 by 3 smooth panel leaves a stepped outline above
        // the entrance.
        setBlockState(world, Registry.AIR.getDefaultState(), 8, 6, 0, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 12, 6, 0, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 9, 5, 0, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), 10, 5, 0, chunkBox);
        setBlockState(world, Registry.STAINED_HARDENED_CLAY.getStateFromMeta(colorA), 11, 5, 0, chunkBox);
        // Hidden room below the center with a trapped floor and chest niches
        fillWithBlocks(world, chunkBox, 8, -14, 8, 12, -11, 12, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        fillWithBlocks(world, chunkBox, 8, -10, 8, 12, -10, 12, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), false);
        fillWithBlocks(world, chunkBox, 8, -9, 8, 12, -9, 12, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), false);
        fillWithBlocks(world, chunkBox, 8, -8, 8, 12, -1, 12, Registry.SANDSTONE.getDefaultState(), Registry.SANDSTONE.getDefaultState(), false);
        // Clears a 3 by 3 shaft from y -11 to -1. Its floor is the smooth layer at y -12, which
        // stays in place.
        fillWithBlocks(world, chunkBox, 9, -11, 9, 11, -1, 11, Registry.AIR.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // The plate sits at the center of the chamber floor, on the block at y -12.
        setBlockState(world, Registry.STONE_PRESSURE_PLATE.getDefaultState(), 10, -11, 10, chunkBox);
        // The TNT layer is at y -13, one block below the block that holds the plate.
        fillWithBlocks(world, chunkBox, 9, -13, 9, 11, -13, 11, Registry.TNT.getDefaultState(), Registry.AIR.getDefaultState(), false);
        // Each side gets a niche two blocks high at the chamber wall (x 8 or 12, or z 8 or 12),
        // backed by a smooth block under a chiseled one one step further out.
        setBlockState(world, Registry.AIR.getDefaultState(), 8, -11, 10, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 8, -10, 10, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), 7, -10, 10, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 7, -11, 10, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 12, -11, 10, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 12, -10, 10, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), 13, -10, 10, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 13, -11, 10, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 10, -11, 8, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 10, -10, 8, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), 10, -10, 7, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 10, -11, 7, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 10, -11, 12, chunkBox);
        setBlockState(world, Registry.AIR.getDefaultState(), 10, -10, 12, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.CHISELED.getMetadata()), 10, -10, 13, chunkBox);
        setBlockState(world, Registry.SANDSTONE.getStateFromMeta(BrickType.SMOOTH.getMetadata()), 10, -11, 13, chunkBox);

        // Goes through the horizontal facings. Each facing's index selects its flag, and its
        // offsets select one niche.
        Iterator iterator = Directions.HORIZONTAL.iterator();
        while(iterator.hasNext()) {
            EnumFacing2 facing = (EnumFacing2)iterator.next();
            // A slot that already succeeded, whether earlier in this session or as restored by
            // readAdditional, is skipped, so its chest is not generated again.
            if (!pieceFlags[facing.getHorizontalIndex()]) { // only places chests not placed yet
                // Doubling the unit offset moves two blocks from the center. A facing with X
                // offset 1 and Z offset 0 gives (12, -11, 10), which is the east-side niche cut
                // above.
                int flag = facing.getFrontOffsetX() * 2;
                int flag2 = facing.getFrontOffsetZ() * 2;
                // The flag takes generateChestContents's result, so a false result leaves that
                // side open to be tried on a later call. The loot list adds one random enchanted
                // book entry to the fixed table. 2 + nextInt(5) gives a count from 2 to 6.
                pieceFlags[facing.getHorizontalIndex()] = generateChestContents(world, chunkBox, random, 10 + flag, -11, 10 + flag2, GroupEntry.combineEntries(chestLoot, RegistryEntries.ENCHANTED_BOOK.getRandom(random)), 2 + random.nextInt(5));
            }
        }
        return true;
    }
}
