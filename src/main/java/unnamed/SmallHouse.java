/*
 * Builds a small 4 by 6 by 5 village house with two random traits fixed in the constructor.
 * flipped chooses whether the inner trim layer sits at y4 or y5. rotation, from 0 to 2, places an
 * extra inner door at x = rotation, or none when it is 0. writeNbt and readNbt save and restore
 * both values, so a reloaded piece rebuilds the same way. createPiece, ground settling and the
 * footprint pass follow the same rules as the other pieces, using this smaller box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallHouse extends VillagePiece2
{
    /**
     * Chooses y4 or y5 for the inner trim layer in generate.
     */
    private boolean flipped;
    /**
     * Between 0 and 2; 0 means no inner door, and 1 or 2 gives that door's local x.
     */
    private int rotation;

    public SmallHouse(VillageStart5 start, int componentType, Random rand, StructureBoundingBox2 bounds, EnumFacing2 facing)
    {
        super(start, componentType);
        this.orientation = facing;
        this.boundingBox = bounds;
        // Random draws happen in a fixed order, nextBoolean then nextInt(3), so the same seed
        // gives the same pair; reordering them changes the houses produced.
        this.flipped = rand.nextBoolean();
        this.rotation = rand.nextInt(3);
    }

    @Override
    protected void writeNbt(CompoundTag tagCompound)
    {
        // The superclass state is written before this piece's two fields, each under a key built
        // at runtime from helper calls.
        super.writeNbt(tagCompound);
        tagCompound.putInt(StringDecoderA.decodeKey(StringDecoderA.decode("")), this.rotation);
        tagCompound.putBoolean(StringDecoderB.decodeKey(ModelBox2.decodeTextAlt("")), this.flipped);
    }

    public SmallHouse() {}

    @Override
    public boolean generate(World worldIn, Random randomIn, StructureBoundingBox2 structureBoundingBoxIn)
    {
        // The level is computed once; a negative result returns true without building, and the
        // next call retries.
        if (this.groundLevel < 0)
        {
            this.groundLevel = this.averageGroundLevel(worldIn, structureBoundingBoxIn);

            if (this.groundLevel < 0)
            {
                return true;
            }

            // Shifts the box by groundLevel - minY + 5. For example, with groundLevel 64 and minY
            // 62 the shift is 7, so minY becomes 69.
            this.boundingBox.move(0, this.groundLevel - this.boundingBox.minY + 6 - 1, 0);
        }

        // Interior fill goes first; the floor, trim, windows and doors placed afterwards overwrite
        // parts of it.
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 1, 3, 5, 4, Registry.fillBlock.getDefaultState(), Registry.fillBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 0, 0, 3, 0, 4, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 0, 1, 2, 0, 3, Registry.floorBlock.getDefaultState(), Registry.floorBlock.getDefaultState(), false);

        // When flipped is true the inner trim layer sits at y4, level with the outer trim ring;
        // otherwise it sits one block higher at y5.
        if (this.flipped)
        {
            this.generateBox(worldIn, structureBoundingBoxIn, 1, 4, 1, 2, 4, 3, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        }
        else
        {
            this.generateBox(worldIn, structureBoundingBoxIn, 1, 5, 1, 2, 5, 3, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        }

        // Ten single trim blocks make the y4 ring around the walls; the corners are left to the
        // trim posts placed next.
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 1, 4, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 2, 4, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 1, 4, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 2, 4, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 0, 4, 1, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 0, 4, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 0, 4, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 3, 4, 1, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 3, 4, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.trimBlock.getDefaultState(), 3, 4, 3, structureBoundingBoxIn);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 0, 0, 3, 0, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 3, 1, 0, 3, 3, 0, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 4, 0, 3, 4, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 3, 1, 4, 3, 3, 4, Registry.trimBlock.getDefaultState(), Registry.trimBlock.getDefaultState(), false);
        // Window boxes fill each wall between the corner posts, and the two panes then replace the
        // middle cell of the x0 and x3 walls at y2.
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 1, 0, 3, 3, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 3, 1, 1, 3, 3, 3, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 0, 2, 3, 0, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 4, 2, 3, 4, Registry.windowBlock.getDefaultState(), Registry.windowBlock.getDefaultState(), false);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 3, 2, 2, structureBoundingBoxIn);

        // With rotation 1 or 2, lower and upper door halves go in at that x on z3. With rotation 0
        // this block is skipped and no inner door is placed.
        if (this.rotation > 0)
        {
            this.placeBlock(worldIn, Registry.doorBlock.getDefaultState(), this.rotation, 1, 3, structureBoundingBoxIn);
            this.placeBlock(worldIn, Registry.upperDoorBlock.getDefaultState(), this.rotation, 2, 3, structureBoundingBoxIn);
        }

        // The doorway cells are filled first, and placeDoor then writes at (1, 1, 0), replacing
        // the lower fill block.
        this.placeBlock(worldIn, Registry.fillBlock.getDefaultState(), 1, 1, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.fillBlock.getDefaultState(), 1, 2, 0, structureBoundingBoxIn);
        this.placeDoor(worldIn, structureBoundingBoxIn, randomIn, 1, 1, 0, EnumFacing2.fromMeta(getMeta(Registry.doorBlockItem,1)));

        // Adds a step in front of the door only over supported air: the cell at y0 has emptyBiome
        // material and the cell below does not.
        if (this.getBlockAt(worldIn, 1, 0, -1, structureBoundingBoxIn).getBlock().getMaterial() == Material2.emptyBiome && this.getBlockAt(worldIn, 1, -1, -1, structureBoundingBoxIn).getBlock().getMaterial() != Material2.emptyBiome)
        {
            this.placeBlock(worldIn, Registry.stairBlock.getStateFromMeta(getMeta(Registry.stairBlock,3)), 1, 0, -1, structureBoundingBoxIn);
        }

        // Covers the full 4 by 5 footprint, calling clearColumn with 6 and placing frameBlock at y
        // -1 under each column.
        for (int i = 0; i < 5; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                this.clearColumn(worldIn, j, 6, i, structureBoundingBoxIn);
                this.setBlockState(worldIn, Registry.frameBlock.getDefaultState(), j, -1, i, structureBoundingBoxIn);
            }
        }

        this.spawnVillagers(worldIn, structureBoundingBoxIn, 1, 1, 2, 1);
        return true;
    }

    public static SmallHouse createPiece(VillageStart5 start, List listIn, Random rand, int x, int y, int z, EnumFacing2 facing, int componentType)
    {
        // Box extents 4, 6 and 5 match generate's ranges: x0–3, y0–5 and z0–4.
        StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createBox(x, y, z, 0, 0, 0, 4, 6, 5, facing);
        return isTall(structureboundingbox) && StructureComponent2.findIntersecting(listIn, structureboundingbox) == null ? new SmallHouse(start, componentType, rand, structureboundingbox, facing) : null;
    }

    @Override
    protected void readNbt(CompoundTag tagCompound)
    {
        String decokey =  StringDecoderA.decode("");
        String decokeyA =  ModelBox2.decodeTextAlt("");
        // Restores the superclass state first, then rotation and flipped, each under a key built
        // at runtime from helper calls.
        super.readNbt(tagCompound);
        this.rotation = tagCompound.getInt(StringDecoderA.decodeKey(decokeyA));
        this.flipped = tagCompound.getBoolean(StringDecoderB.decodeKey(decokey));
    }
}
