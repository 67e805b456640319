/*
 * Builds a 10 by 6 by 7 village building with beds, shelves, a crafting block, a pillar and a loot
 * chest. createPiece applies the same rule as the other pieces: it returns a piece only when
 * isTall accepts the oriented box and nothing in the list intersects it. generate settles the box
 * to ground level once and then places blocks in a fixed order, with later calls overwriting
 * earlier fills. The chest is placed at most once per piece; chestGenerated records this, and
 * writeNbt and readNbt carry it through a save and reload.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.pelroza.client.dev.ui.clickgui.UIItem;

import java.util.List;
import java.util.Random;

import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.storage.SaveFormatComparator;

public class Library extends VillagePiece2
{
    /**
     * One static list shared by every Library and passed whole to placeLootChest, so any change to
     * it affects all chests. Each entry pairs an item or block with four integers.
     */
    private static final List loot = Lists.newArrayList(new GroupEntry[] {new GroupEntry(RegistryEntries.lootItem1, 0, 1, 3, 3), new GroupEntry(RegistryEntries.lootItem2, 0, 1, 5, 10), new GroupEntry(RegistryEntries.lootItem3, 0, 1, 3, 5), new GroupEntry(RegistryEntries.lootItem4, 0, 1, 3, 15), new GroupEntry(RegistryEntries.lootItem5, 0, 1, 3, 15), new GroupEntry(RegistryEntries.lootItem6, 0, 1, 1, 5), new GroupEntry(RegistryEntries.lootItem7, 0, 1, 1, 5), new GroupEntry(RegistryEntries.lootItem8, 0, 1, 1, 5), new GroupEntry(RegistryEntries.lootItem9, 0, 1, 1, 5), new GroupEntry(RegistryEntries.lootItem10, 0, 1, 1, 5), new GroupEntry(RegistryEntries.lootItem11, 0, 1, 1, 5), new GroupEntry(Block2.getBlock(Registry.specialBlockA), 0, 3, 7, 5), new GroupEntry(Block2.getBlock(Registry.specialBlockB), 0, 3, 7, 5), new GroupEntry(RegistryEntries.lootItem12, 0, 1, 1, 3), new GroupEntry(RegistryEntries.lootItem13, 0, 1, 1, 1), new GroupEntry(RegistryEntries.lootItem14, 0, 1, 1, 1), new GroupEntry(RegistryEntries.lootItem15, 0, 1, 1, 1)});
    /**
     * Becomes true once the chest has been placed. Because writeNbt saves it, a reloaded piece
     * does not place a second chest.
     */
    private boolean chestGenerated;

    @Override
    public boolean generate(World worldIn, Random randomIn, StructureBoundingBox2 structureBoundingBoxIn)
    {
        // Same settling rule as the other pieces: the level is computed once, and a negative
        // result returns true without building, leaving a retry for the next call.
        if (this.groundLevel < 0)
        {
            this.groundLevel = this.averageGroundLevel(worldIn, structureBoundingBoxIn);

            if (this.groundLevel < 0)
            {
                return true;
            }

            // Shifts the box by groundLevel - minY + 5. For example, with groundLevel 70 and minY
            // 65 the shift is 10, so minY becomes 75.
            this.boundingBox.move(0, this.groundLevel - this.boundingBox.minY + 6 - 1, 0);
        }

        // Fills the interior first; everything placed later in the method overwrites parts of it.
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 0, 9, 4, 6, Registry.fillBlock.getDefaultState(), Registry.fillBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 0, 0, 9, 0, 6, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 4, 0, 9, 4, 6, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        // Lays roofBlock across the whole top layer, then refills the inner 8 by 5 area with
        // fillBlock, leaving roofBlock only on the outer ring.
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 5, 0, 9, 5, 6, Registry.roofBlock.getDefaultState(), Registry.roofBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 5, 1, 8, 5, 5, Registry.fillBlock.getDefaultState(), Registry.fillBlock.getDefaultState(), false);
        // Front wall: a window strip at x1–2, trim posts at the corners x0 and x3, and two
        // doorBlock columns at x5 and x9 a few lines down.
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 0, 2, 3, 0, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 0, 0, 4, 0, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 3, 1, 0, 3, 4, 0, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 6, 0, 4, 6, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        this.placeBlock(worldIn, Registry.windowBlock.getDefaultState(), 3, 3, 1, structureBoundingBoxIn);
        this.generateBox(worldIn, structureBoundingBoxIn, 3, 1, 2, 3, 3, 2, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 4, 1, 3, 5, 3, 3, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 1, 0, 3, 5, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 6, 5, 3, 6, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 5, 1, 0, 5, 3, 0, Registry.doorBlock.getDefaultState(), Registry.doorBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 9, 1, 0, 9, 3, 0, Registry.doorBlock.getDefaultState(), Registry.doorBlock.getDefaultState(), false);
        // Frame block fills the rear corner x6–9, y1–4, z4–6; the beds, shelves and fill placed
        // next carve into that block.
        this.generateBox(worldIn, structureBoundingBoxIn, 6, 1, 4, 9, 4, 6, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.placeBlock(worldIn, Registry.bedBlock.getDefaultState(), 7, 1, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.bedBlock.getDefaultState(), 8, 1, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.shelfBlock.getDefaultState(), 9, 2, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.shelfBlock.getDefaultState(), 9, 2, 4, structureBoundingBoxIn);
        this.generateBox(worldIn, structureBoundingBoxIn, 7, 2, 4, 8, 2, 5, Registry.fillBlock.getDefaultState(), Registry.fillBlock.getDefaultState(), false);
        // A frame base at (6, 1, 3) with two pillar blocks stacked on it at y2 and y3.
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 6, 1, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.pillarBlock.getDefaultState(), 6, 2, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.pillarBlock.getDefaultState(), 6, 3, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.craftingBlock.getDefaultState(), 8, 1, 1, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 0, 2, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 2, 2, 6, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 4, 2, 6, structureBoundingBoxIn);
        // Lower and upper door halves are placed as separate blocks at (2, 1, 4) and (2, 2, 4).
        this.placeBlock(worldIn, Registry.doorBlock.getDefaultState(), 2, 1, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.upperDoorBlock.getDefaultState(), 2, 2, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.windowBlock.getDefaultState(), 1, 1, 5, structureBoundingBoxIn);
        // Torch states come from getMeta with 3 and 1, giving different variants for the two
        // positions.
        this.placeBlock(worldIn, Registry.torchBlock.getStateFromMeta(getMeta(Registry.torchBlock,3)), 2, 1, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.torchBlock.getStateFromMeta(getMeta(Registry.torchBlock,1)), 1, 1, 4, structureBoundingBoxIn);

        // generate may be called with different bounding boxes. The chest goes in during the call
        // whose box contains the world position of local (5, 1, 5), and the flag stops any later
        // call from adding another.
        if (!this.chestGenerated && structureBoundingBoxIn.isVecInside(new BlockPos2(this.getXWithOffset(5, 5), this.getYWithOffset(1), this.getZWithOffset(5, 5))))
        {
            this.chestGenerated = true;
            // The roll count 3 + nextInt(6) ranges from 3 to 8 inclusive.
            this.placeLootChest(worldIn, structureBoundingBoxIn, randomIn, 5, 1, 5, loot, 3 + randomIn.nextInt(6));
        }

        // Checks the cells in front of x6, x7 and x8, below the doorBlock at x9, and adds a step
        // only over supported air, as in the other pieces.
        for (int i = 6; i <= 8; ++i)
        {
            if (this.getBlockAt(worldIn, i, 0, -1, structureBoundingBoxIn).getBlock().getMaterial() == Material2.emptyBiome && this.getBlockAt(worldIn, i, -1, -1, structureBoundingBoxIn).getBlock().getMaterial() != Material2.emptyBiome)
            {
                this.placeBlock(worldIn, Registry.stairBlock.getStateFromMeta(getMeta(Registry.stairBlock,3)), i, 0, -1, structureBoundingBoxIn);
            }
        }

        // Covers the full 10 by 7 footprint, calling clearColumn with 6, the box height, and
        // placing frameBlock at y -1 under each column.
        for (int j = 0; j < 7; ++j)
        {
            for (int k = 0; k < 10; ++k)
            {
                this.clearColumn(worldIn, k, 6, j, structureBoundingBoxIn);
                this.setBlockState(worldIn, Registry.frameBlock.getDefaultState(), k, -1, j, structureBoundingBoxIn);
            }
        }

        // Called after the footprint loop, with local position (7, 1, 1) and a final argument of
        // 1.
        this.spawnVillagers(worldIn, structureBoundingBoxIn, 7, 1, 1, 1);
        return true;
    }

    @Override
    protected void readNbt(CompoundTag tagCompound)
    {
        // The tag key is built at runtime by helper calls; it must match the key writeNbt writes
        // for the chest flag to survive a reload.
        String decokey = GenLayer.e("");
        // The superclass state is restored before this piece's own flag.
        super.readNbt(tagCompound);
        this.chestGenerated = tagCompound.getBoolean(SaveFormatComparator.H(decokey));
    }

    /**
     * Box extents 10, 6 and 7 along local x, y and z must match the coordinates generate uses,
     * which run x0–9, y0–5 and z0–6.
     */
    public static Library createPiece(VillageStart5 start, List listIn, Random rand, int x, int y, int z, EnumFacing2 facing, int componentType)
    {
        StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createBox(x, y, z, 0, 0, 0, 10, 6, 7, facing);
        return isTall(structureboundingbox) && StructureComponent2.findIntersecting(listIn, structureboundingbox) == null ? new Library(start, componentType, rand, structureboundingbox, facing) : null;
    }

    @Override
    protected int adjustY(int offset, int y)
    {
        // Returns 3 whatever offset and y are passed.
        return 3;
    }

    @Override
    protected void writeNbt(CompoundTag tagCompound)
    {
        // The key comes from a different pair of helper calls than readNbt uses, but it must
        // resolve to the same key for the flag to round-trip.
        String decokey = BedRecipes.decode("");
        super.writeNbt(tagCompound);
        tagCompound.putBoolean(UIItem.xorDecodeA(decokey), this.chestGenerated);
    }

    /**
     * Assigns nothing itself; orientation and boundingBox are set only by the full constructor.
     */
    public Library() {}

    public Library(VillageStart5 start, int componentType, Random rand, StructureBoundingBox2 bounds, EnumFacing2 facing)
    {
        super(start, componentType);
        this.orientation = facing;
        this.boundingBox = bounds;
    }
}
