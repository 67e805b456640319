/*
 * Builds a stone structure on a 12 by 10 by 15 footprint. It has walls, a stepped roof and a
 * staircase that leads down into a lower level carved out of a solid base, with tripwire,
 * redstone, piston and lever layouts and four loot chests. generate first lets adjustToTerrain
 * settle the height, then fills, carves and places blocks in a fixed order, and each call only
 * touches the box it is handed. Four boolean fields record which chests have been placed, so
 * generate calls for other boxes skip them. readAdditional and writeAdditional carry those flags
 * in a CompoundTag after the base fields.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import java.util.List;
import java.util.Random;

import net.minecraft.util.Rotations;

public class MultiRoomStructure extends ScatteredStructure {

    /**
     * One static selector serves every fillBoxRandom call in this class and picks a stone block
     * for each position filled.
     */
    private static RandomStoneSelector selector = new RandomStoneSelector();
    /**
     * This flag and the three like it start false and are set from the result of the chest
     * placement they guard.
     */
    private boolean hasSecondChest;
    /**
     * Loot pool for the two main chests. Each main chest gets this pool combined with one
     * enchanted-book entry drawn at that moment.
     */
    private static final List chestLoot = Lists.newArrayList(new GroupEntry[] {
        new GroupEntry(RegistryEntries.DIAMOND, 0, 1, 3, 3), new GroupEntry(RegistryEntries.IRON_INGOT, 0, 1, 5, 10), new GroupEntry(RegistryEntries.GOLD_INGOT, 0, 2, 7, 15), new GroupEntry(RegistryEntries.EMERALD, 0, 1, 3, 2), new GroupEntry(RegistryEntries.BONE, 0, 4, 6, 20)
      , new GroupEntry(RegistryEntries.ROTTEN_FLESH, 0, 3, 7, 16), new GroupEntry(RegistryEntries.SADDLE, 0, 1, 1, 3), new GroupEntry(RegistryEntries.IRON_HORSE_ARMOR, 0, 1, 1, 1), new GroupEntry(RegistryEntries.GOLDEN_HORSE_ARMOR, 0, 1, 1, 1), new GroupEntry(RegistryEntries.DIAMOND_HORSE_ARMOR, 0, 1, 1, 1)
    });
    private boolean hasSecondMinorChest;
    /**
     * Loot pool for the two minor chests, which placeFacingChest fills with 2 picks each.
     */
    private static final List minorLoot = Lists.newArrayList(new GroupEntry[] {
        new GroupEntry(RegistryEntries.ARROW, 0, 2, 7, 30)
    });
    private boolean hasFirstMinorChest;
    private boolean hasFirstChest;

    public MultiRoomStructure()
    {
    }

    @Override
    public boolean generate(World world, Random random, StructureBoundingBox2 stbb2) {
        // When adjustToTerrain finds no column of the piece inside stbb2, nothing is placed and
        // false is returned.
        if(!adjustToTerrain(world, stbb2, 0))
        {
            return false;
        } else
        {
            // Stair metadata for the four directions is worked out once per call and reused by
            // every stair placement below.
            int northMeta = metaOf(Registry.STONE_STAIRS, 3);
            int southMeta = metaOf(Registry.STONE_STAIRS, 2);
            int westMeta = metaOf(Registry.STONE_STAIRS, 0);
            int eastMeta = metaOf(Registry.STONE_STAIRS, 1);
            // Solid base from y -4 to 0 over the whole footprint; the lower level is later carved
            // out of it by the clearBox calls at y -3 to -1.
            fillBoxRandom(world, stbb2, 0, -4, 0, sizeX - 1, 0, sizeZ - 1, false, random, selector);
            // These four fills form a ring wall at y 1 to 2, from x 2 to 9 and z 2 to 12.
            fillBoxRandom(world, stbb2, 2, 1, 2, 9, 2, 2, false, random, selector);
            fillBoxRandom(world, stbb2, 2, 1, 12, 9, 2, 12, false, random, selector);
            fillBoxRandom(world, stbb2, 2, 1, 3, 2, 2, 11, false, random, selector);
            fillBoxRandom(world, stbb2, 9, 1, 3, 9, 2, 11, false, random, selector);
            // The upper walls at y 3 to 6 sit one block further out, at x 1 and 10 and at z 1 and
            // 13.
            fillBoxRandom(world, stbb2, 1, 3, 1, 10, 6, 1, false, random, selector);
            fillBoxRandom(world, stbb2, 1, 3, 13, 10, 6, 13, false, random, selector);
            fillBoxRandom(world, stbb2, 1, 3, 2, 1, 6, 12, false, random, selector);
            fillBoxRandom(world, stbb2, 10, 3, 2, 10, 6, 12, false, random, selector);
            fillBoxRandom(world, stbb2, 2, 3, 2, 9, 3, 12, false, random, selector);
            fillBoxRandom(world, stbb2, 2, 6, 2, 9, 6, 12, false, random, selector);
            // The roof steps in one block per side per layer: x 3 to 8 at y 7, then x 4 to 7 at y
            // 8.
            fillBoxRandom(world, stbb2, 3, 7, 3, 8, 7, 11, false, random, selector);
            fillBoxRandom(world, stbb2, 4, 8, 4, 7, 8, 10, false, random, selector);
            // Carving must follow the fills, because fillBoxRandom would otherwise refill these
            // spaces.
            clearBox(world, stbb2, 3, 1, 3, 8, 2, 11);
            clearBox(world, stbb2, 4, 3, 6, 7, 3, 9);
            clearBox(world, stbb2, 2, 4, 2, 9, 5, 12);
            clearBox(world, stbb2, 4, 6, 5, 7, 6, 9);
            clearBox(world, stbb2, 5, 7, 6, 6, 7, 8);
            // These four boxes cut doorways through the y 1 to 2 ring at z 2 and 12, and openings
            // at y 5 in the upper walls at z 1 and 13.
            clearBox(world, stbb2, 5, 1, 2, 6, 2, 2);
            clearBox(world, stbb2, 5, 2, 12, 6, 2, 12);
            clearBox(world, stbb2, 5, 5, 1, 6, 5, 1);
            clearBox(world, stbb2, 5, 5, 13, 6, 5, 13);
            // Single air blocks open windows in the side walls at x 1 and x 10, at y 5, z 5 and z
            // 9.
            placeBlock(world, Registry.AIR.getDefaultState(), 1, 5, 5, stbb2);
            placeBlock(world, Registry.AIR.getDefaultState(), 10, 5, 5, stbb2);
            placeBlock(world, Registry.AIR.getDefaultState(), 1, 5, 9, stbb2);
            placeBlock(world, Registry.AIR.getDefaultState(), 10, 5, 9, stbb2);
            int k;
            // The loop body runs only twice, for k = 0 and k = 14, and places four two-high
            // pillars at x 2, 4, 7 and 9 on the front and back planes.
            for(k = 0; k <= 14; k += 14)
            {
                fillBoxRandom(world, stbb2, 2, 4, k, 2, 5, k, false, random, selector);
                fillBoxRandom(world, stbb2, 4, 4, k, 4, 5, k, false, random, selector);
                fillBoxRandom(world, stbb2, 7, 4, k, 7, 5, k, false, random, selector);
                fillBoxRandom(world, stbb2, 9, 4, k, 9, 5, k, false, random, selector);
            }

            fillBoxRandom(world, stbb2, 5, 6, 0, 6, 6, 0, false, random, selector);
            // This runs for k = 0 and k = 11, the two side planes. The inner loop places six
            // pillars per side at z 2, 4, 6, 8, 10 and 12.
            for(k = 0; k <= 11; k += 11)
            {
                for(int l = 2; l <= 12; l += 2)
                    fillBoxRandom(world, stbb2, k, 4, l, k, 5, l, false, random, selector);

                fillBoxRandom(world, stbb2, k, 6, 5, k, 6, 5, false, random, selector);
                fillBoxRandom(world, stbb2, k, 6, 9, k, 6, 9, false, random, selector);
            }

            // Four corner posts from y 7 to 9 at the corners of the x 2 to 9, z 2 to 12 area.
            fillBoxRandom(world, stbb2, 2, 7, 2, 2, 9, 2, false, random, selector);
            fillBoxRandom(world, stbb2, 9, 7, 2, 9, 9, 2, false, random, selector);
            fillBoxRandom(world, stbb2, 2, 7, 12, 2, 9, 12, false, random, selector);
            fillBoxRandom(world, stbb2, 9, 7, 12, 9, 9, 12, false, random, selector);
            fillBoxRandom(world, stbb2, 4, 9, 4, 4, 9, 4, false, random, selector);
            fillBoxRandom(world, stbb2, 7, 9, 4, 7, 9, 4, false, random, selector);
            fillBoxRandom(world, stbb2, 4, 9, 10, 4, 9, 10, false, random, selector);
            fillBoxRandom(world, stbb2, 7, 9, 10, 7, 9, 10, false, random, selector);
            fillBoxRandom(world, stbb2, 5, 9, 7, 6, 9, 7, false, random, selector);
            // Stairs flank the two-block ridge at y 9, z 7 on its north and south sides.
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 5, 9, 6, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 6, 9, 6, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(southMeta), 5, 9, 8, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(southMeta), 6, 9, 8, stbb2);
            // A row of stairs along z 0 at ground level, from x 4 to 7.
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 4, 0, 0, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 5, 0, 0, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 6, 0, 0, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 7, 0, 0, stbb2);
            // Two stair runs climb one block per step, from (y 1, z 8) to (y 3, z 10), at x 4 and
            // x 7; the fills below supply the blocks they rest against.
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 4, 1, 8, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 4, 2, 9, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 4, 3, 10, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 7, 1, 8, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 7, 2, 9, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(northMeta), 7, 3, 10, stbb2);
            fillBoxRandom(world, stbb2, 4, 1, 9, 4, 1, 9, false, random, selector);
            fillBoxRandom(world, stbb2, 7, 1, 9, 7, 1, 9, false, random, selector);
            fillBoxRandom(world, stbb2, 4, 1, 10, 7, 2, 10, false, random, selector);
            fillBoxRandom(world, stbb2, 5, 4, 5, 6, 4, 5, false, random, selector);
            // Stairs face each other on both sides of the two-block ledge at y 4, z 5.
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(westMeta), 4, 4, 5, stbb2);
            placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(eastMeta), 7, 4, 5, stbb2);
            // The staircase down drops one block in y and moves one block in z per step. For
            // example, k = 0 puts stairs at y 0, z 6, and k = 3 puts them at y -3, z 9. The
            // clearBox empties the three blocks ahead of each step on the same level; k = 1 clears
            // z 8 to 10 at y -1.
            for(k = 0; k < 4; k++)
            {
                placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(southMeta), 5, 0 - k, 6 + k, stbb2);
                placeBlock(world, Registry.STONE_STAIRS.getStateFromMeta(southMeta), 6, 0 - k, 6 + k, stbb2);
                clearBox(world, stbb2, 5, 0 - k, 7 + k, 6, 0 - k, 9 + k);
            }

            // These three clears cut the lower level's passages out of the y -4 to 0 base.
            clearBox(world, stbb2, 1, -3, 12, 10, -1, 13);
            clearBox(world, stbb2, 1, -3, 1, 3, -1, 13);
            clearBox(world, stbb2, 1, -3, 1, 9, -1, 5);
            // k runs over 1, 3, ..., 13, which places seven two-high blocks along x 1 at y -3 to
            // -2.
            for(k = 1; k <= 13; k += 2)
                fillBoxRandom(world, stbb2, 1, -3, k, 1, -2, k, false, random, selector);

            // k runs over 2, 4, ..., 12, which places six ceiling strips at y -1 spanning x 1 to
            // 3.
            for(k = 2; k <= 12; k += 2)
                fillBoxRandom(world, stbb2, 1, -1, k, 3, -1, k, false, random, selector);

            // The wall at z 1, y -2 leaves x 6 open, while the blocks at x 6 fill the spaces above
            // and below that gap.
            fillBoxRandom(world, stbb2, 2, -2, 1, 5, -2, 1, false, random, selector);
            fillBoxRandom(world, stbb2, 7, -2, 1, 9, -2, 1, false, random, selector);
            fillBoxRandom(world, stbb2, 6, -3, 1, 6, -3, 1, false, random, selector);
            fillBoxRandom(world, stbb2, 6, -1, 1, 6, -1, 1, false, random, selector);
            // First tripwire line: hooks at x 1 and x 4 on z 8 face east and west toward each
            // other, with suspended wire at x 2 and 3 between them.
            placeBlock(world, Registry.TRIPWIRE_HOOK.getStateFromMeta(metaOf(Registry.TRIPWIRE_HOOK, EnumFacing2.EAST.getHorizontalIndex())).withProperty(BlockTripwireHook2.ATTACHED, Boolean.valueOf(true)), 1, -3, 8, stbb2);
            placeBlock(world, Registry.TRIPWIRE_HOOK.getStateFromMeta(metaOf(Registry.TRIPWIRE_HOOK, EnumFacing2.WEST.getHorizontalIndex())).withProperty(BlockTripwireHook2.ATTACHED, Boolean.valueOf(true)), 4, -3, 8, stbb2);
            placeBlock(world, Registry.TRIPWIRE.getDefaultState().withProperty(TripwireBlock.suspended, Boolean.valueOf(true)), 2, -3, 8, stbb2);
            placeBlock(world, Registry.TRIPWIRE.getDefaultState().withProperty(TripwireBlock.suspended, Boolean.valueOf(true)), 3, -3, 8, stbb2);
            // The redstone wire runs along x 5 from z 7 down to z 1, then turns to x 4 and ends
            // beside the mossy block at (3, -3, 1). The first minor chest sits on that block.
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 5, -3, 7, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 5, -3, 6, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 5, -3, 5, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 5, -3, 4, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 5, -3, 3, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 5, -3, 2, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 5, -3, 1, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 4, -3, 1, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 3, -3, 1, stbb2);
            // The flag takes placeFacingChest's return value. A false result leaves it clear, so
            // the next generate call tries again.
            if(!hasFirstMinorChest)
                hasFirstMinorChest = placeFacingChest(world, stbb2, random, 3, -2, 1, EnumFacing2.NORTH.getIndex(), minorLoot, 2);
            placeBlock(world, Registry.VINE.getStateFromMeta(15), 3, -2, 2, stbb2);
            // Second tripwire line: hooks at z 1 and z 5 on x 7, with suspended wire at z 2 to 4.
            placeBlock(world, Registry.TRIPWIRE_HOOK.getStateFromMeta(metaOf(Registry.TRIPWIRE_HOOK, EnumFacing2.NORTH.getHorizontalIndex())).withProperty(BlockTripwireHook2.ATTACHED, Boolean.valueOf(true)), 7, -3, 1, stbb2);
            placeBlock(world, Registry.TRIPWIRE_HOOK.getStateFromMeta(metaOf(Registry.TRIPWIRE_HOOK, EnumFacing2.SOUTH.getHorizontalIndex())).withProperty(BlockTripwireHook2.ATTACHED, Boolean.valueOf(true)), 7, -3, 5, stbb2);
            placeBlock(world, Registry.TRIPWIRE.getDefaultState().withProperty(TripwireBlock.suspended, Boolean.valueOf(true)), 7, -3, 2, stbb2);
            placeBlock(world, Registry.TRIPWIRE.getDefaultState().withProperty(TripwireBlock.suspended, Boolean.valueOf(true)), 7, -3, 3, stbb2);
            placeBlock(world, Registry.TRIPWIRE.getDefaultState().withProperty(TripwireBlock.suspended, Boolean.valueOf(true)), 7, -3, 4, stbb2);
            // The wire goes from (8, -3, 6) to (9, -3, 5) and continues on top of the mossy block
            // at (9, -3, 4), next to the second minor chest at (9, -2, 3).
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 8, -3, 6, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 9, -3, 6, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 9, -3, 5, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 9, -3, 4, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 9, -2, 4, stbb2);
            if(!hasSecondMinorChest)
                hasSecondMinorChest = placeFacingChest(world, stbb2, random, 9, -2, 3, EnumFacing2.WEST.getIndex(), minorLoot, 2);
            placeBlock(world, Registry.VINE.getStateFromMeta(15), 8, -1, 3, stbb2);
            placeBlock(world, Registry.VINE.getStateFromMeta(15), 8, -2, 3, stbb2);
            // The item count 2 + nextInt(5) gives 2 to 6. The enchanted-book entry is drawn fresh
            // for this chest, so the two main chests can get different books.
            if(!hasFirstChest)
                hasFirstChest = placeChest(world, stbb2, random, 8, -3, 3, GroupEntry.combineEntries(chestLoot, RegistryEntries.ENCHANTED_BOOK.getRandomEntry(random)), 2 + random.nextInt(5));
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 9, -3, 2, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 8, -3, 1, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 4, -3, 5, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 5, -2, 5, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 5, -1, 5, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 6, -3, 5, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 7, -2, 5, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 7, -1, 5, stbb2);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 8, -3, 5, stbb2);
            fillBoxRandom(world, stbb2, 9, -1, 1, 9, -1, 5, false, random, selector);
            // Clears a 3 by 3 by 3 chamber at x 8 to 10, y -3 to -1, z 8 to 10 for the piston and
            // lever layout.
            clearBox(world, stbb2, 8, -3, 8, 10, -1, 10);
            // Three chiseled bricks at z 11 carry the north-facing levers placed at z 12.
            placeBlock(world, Registry.STONE_BRICK.getStateFromMeta(StoneBrickBlock.CHISELED_META), 8, -2, 11, stbb2);
            placeBlock(world, Registry.STONE_BRICK.getStateFromMeta(StoneBrickBlock.CHISELED_META), 9, -2, 11, stbb2);
            placeBlock(world, Registry.STONE_BRICK.getStateFromMeta(StoneBrickBlock.CHISELED_META), 10, -2, 11, stbb2);
            placeBlock(world, Registry.LEVER.getStateFromMeta(LeverBlock.directionToIndex(EnumFacing2.byIndex(metaOf(Registry.LEVER, EnumFacing2.NORTH.getIndex())))), 8, -2, 12, stbb2);
            placeBlock(world, Registry.LEVER.getStateFromMeta(LeverBlock.directionToIndex(EnumFacing2.byIndex(metaOf(Registry.LEVER, EnumFacing2.NORTH.getIndex())))), 9, -2, 12, stbb2);
            placeBlock(world, Registry.LEVER.getStateFromMeta(LeverBlock.directionToIndex(EnumFacing2.byIndex(metaOf(Registry.LEVER, EnumFacing2.NORTH.getIndex())))), 10, -2, 12, stbb2);
            fillBoxRandom(world, stbb2, 8, -3, 8, 8, -3, 10, false, random, selector);
            fillBoxRandom(world, stbb2, 10, -3, 8, 10, -3, 10, false, random, selector);
            placeBlock(world, Registry.MOSSY_COBBLESTONE.getDefaultState(), 10, -2, 9, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 8, -2, 9, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 8, -2, 10, stbb2);
            placeBlock(world, Registry.REDSTONE_WIRE.getDefaultState(), 10, -1, 9, stbb2);
            // The first sticky piston's state is built from the UP index directly, without metaOf,
            // unlike the other two.
            placeBlock(world, Registry.STICKY_PISTON.getStateFromMeta(EnumFacing2.UP.getIndex()), 9, -2, 8, stbb2);
            placeBlock(world, Registry.STICKY_PISTON.getStateFromMeta(metaOf(Registry.STICKY_PISTON, EnumFacing2.WEST.getIndex())), 10, -2, 8, stbb2);
            placeBlock(world, Registry.STICKY_PISTON.getStateFromMeta(metaOf(Registry.STICKY_PISTON, EnumFacing2.WEST.getIndex())), 10, -1, 8, stbb2);
            placeBlock(world, Registry.REPEATER.getStateFromMeta(metaOf(Registry.REPEATER, EnumFacing2.NORTH.getHorizontalIndex())), 10, -2, 10, stbb2);
            // The second main chest follows the same rule as the first and draws its own
            // enchanted-book entry.
            if(!hasSecondChest)
                hasSecondChest = placeChest(world, stbb2, random, 9, -3, 10, GroupEntry.combineEntries(chestLoot, RegistryEntries.ENCHANTED_BOOK.getRandomEntry(random)), 2 + random.nextInt(5));
            // true is returned even when some chests fell outside stbb2 and are still pending.
            return true;
        }
    }

    /**
     * Sizes 12, 10 and 15 become sizeX, sizeY and sizeZ. y 64 is only the starting height before
     * adjustToTerrain moves the box.
     */
    public MultiRoomStructure(Random random, int i, int j)
    {
        super(random, i, 64, j, 12, 10, 15);
    }

    /**
     * Loads the base fields through super first, then the four chest flags that generate checks
     * before each chest placement.
     */
    @Override
    protected void readAdditional(CompoundTag compoundTag)
    {
        String s = "";
        String s1 = "";
        s = ParticleGenerator.decryptStringAlt(s);
        String s2 = CrashReport2.unscrambleLeft(s1);
        s1 = "";
        String s3 = "";
        s1 = ParticleGenerator.decryptStringAlt(s1);
        s3 = CrashReport2.unscrambleLeft(s3);
        super.readAdditional(compoundTag);
        hasFirstChest = compoundTag.getBoolean(LanServerListener.unscrambleKey(s3));
        hasSecondChest = compoundTag.getBoolean(Rotations.e(s1));
        hasFirstMinorChest = compoundTag.getBoolean(LanServerListener.unscrambleKey(s2));
        hasSecondMinorChest = compoundTag.getBoolean(Rotations.e(s));
    }

    /**
     * Writes the base fields through super first, then the four chest flags.
     */
    @Override
    protected void writeAdditional(CompoundTag compoundTag)
    {
        super.writeAdditional(compoundTag);
        String s = "";
        String s1 = "";
        s = ParticleGenerator.decryptStringAlt(s);
        s1 = CrashReport2.unscrambleLeft(s1);
        compoundTag.putBoolean(LanServerListener.unscrambleKey(ParticleGenerator.decryptStringAlt("")), hasFirstChest);
        compoundTag.putBoolean(Rotations.e(s1), hasSecondChest);
        compoundTag.putBoolean(LanServerListener.unscrambleKey(s), hasFirstMinorChest);
        compoundTag.putBoolean(Rotations.e(CrashReport2.unscrambleLeft("")), hasSecondMinorChest);
    }
}
