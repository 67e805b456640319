/*
 * Builds a tall, narrow village building whose local box is 5 wide, 12 high and 9 deep.
 * createPiece places that box at the requested origin and facing, and returns a piece only when
 * the box passes isTall and does not intersect any piece already in the list. generate settles the
 * box onto the averaged ground height once. It then writes walls, floors, windows, ladders, a
 * nine-block column, a door and an optional front step, clears the columns above the footprint and
 * fills the layer below it, and finally spawns villagers. Every coordinate handed to the placing
 * helpers is local; orientation and boundingBox, set by the full constructor, map it into the
 * world.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LargeHouse2 extends VillagePiece2
{
    /**
     * Layout factory: returns null instead of throwing when the slot is rejected, so the caller
     * can try another piece type or position.
     */
    public static LargeHouse2 createPiece(VillageStart5 start, List listIn, Random rand, int x, int y, int z, EnumFacing2 facing, int componentType)
    {
        // The three zeros are the box's offset from the origin, and 5, 12 and 9 are its extents
        // along local x, y and z, rotated by facing.
        StructureBoundingBox2 structureboundingbox = StructureBoundingBox2.createBox(x, y, z, 0, 0, 0, 5, 12, 9, facing);
        // Both tests must pass for a piece to be built. isTall runs first, so the intersection
        // scan over listIn only happens for boxes that pass it.
        return isTall(structureboundingbox) && StructureComponent2.findIntersecting(listIn, structureboundingbox) == null ? new LargeHouse2(start, componentType, rand, structureboundingbox, facing) : null;
    }

    /**
     * Assigns nothing itself, while generate reads orientation and boundingBox, which only the
     * other constructor sets here.
     */
    public LargeHouse2() {}

    public LargeHouse2(VillageStart5 start, int componentType, Random rand, StructureBoundingBox2 bounds, EnumFacing2 facing)
    {
        super(start, componentType);
        this.orientation = facing;
        this.boundingBox = bounds;
    }

    /**
     * Returns 2 whatever offset and y are passed.
     */
    @Override
    protected int adjustY(int offset, int y)
    {
        return 2;
    }

    @Override
    public boolean generate(World worldIn, Random randomIn, StructureBoundingBox2 structureBoundingBoxIn)
    {
        // A negative groundLevel means the piece has not been settled yet. Once it is set, later
        // calls skip the move, so the box is shifted only once.
        if (this.groundLevel < 0)
        {
            this.groundLevel = this.averageGroundLevel(worldIn, structureBoundingBoxIn);

            // If averaging still gives a negative level, nothing is placed and true is returned.
            // groundLevel stays negative, so the next call tries again.
            if (this.groundLevel < 0)
            {
                return true;
            }

            // Shifts the box vertically by groundLevel - minY + 11. For example, with groundLevel
            // 64 and minY 60 the shift is 15, so minY becomes 75.
            this.boundingBox.move(0, this.groundLevel - this.boundingBox.minY + 12 - 1, 0);
        }

        // Interior volumes are filled first; every later box or block that overlaps them
        // overwrites them, so the walls and details must come after these two calls.
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 1, 3, 3, 7, Registry.fillBlock.getDefaultState(), Registry.fillBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 5, 1, 3, 9, 3, Registry.fillBlock.getDefaultState(), Registry.fillBlock.getDefaultState(), false);
        // Frame layout: a floor at y0, the front wall at z0 up to y10, side walls at x0 and x4
        // (full height for z1–3, up to y4 for z4–7), a back wall at z8, an inner wall at z4 above
        // y5, and slabs at y4 and y9.
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 0, 0, 3, 0, 8, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 0, 3, 10, 0, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 1, 1, 0, 10, 3, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 4, 1, 1, 4, 10, 3, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 0, 4, 0, 4, 7, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 4, 0, 4, 4, 4, 7, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 1, 8, 3, 4, 8, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 5, 4, 3, 10, 4, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 1, 5, 5, 3, 5, 7, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 9, 0, 4, 9, 4, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        this.generateBox(worldIn, structureBoundingBoxIn, 0, 4, 0, 4, 4, 4, Registry.frameBlock.getDefaultState(), Registry.frameBlock.getDefaultState(), false);
        // One block at y11 in the middle of each of the four tower edges, above the y9 slab.
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 0, 11, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 4, 11, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 2, 11, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 2, 11, 4, structureBoundingBoxIn);
        // Frame blocks at floor level in the rear room, around the positions where the stairs
        // below go.
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 1, 1, 6, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 1, 1, 7, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 2, 1, 7, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 3, 1, 6, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.frameBlock.getDefaultState(), 3, 1, 7, structureBoundingBoxIn);
        // Each stair state comes from getMeta with a per-call second argument; 3 is also used for
        // the outside step, while 1 and 0 mark the two facing variants at y2.
        this.placeBlock(worldIn, Registry.stairBlock.getStateFromMeta(getMeta(Registry.stairBlock,3)), 1, 1, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.stairBlock.getStateFromMeta(getMeta(Registry.stairBlock,3)), 2, 1, 6, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.stairBlock.getStateFromMeta(getMeta(Registry.stairBlock,3)), 3, 1, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.stairBlock.getStateFromMeta(getMeta(Registry.stairBlock,1)), 1, 2, 7, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.stairBlock.getStateFromMeta(getMeta(Registry.stairBlock,0)), 3, 2, 7, structureBoundingBoxIn);
        // Window panes go in vertical pairs at y2–3 and y6–7 on the tower walls, plus single panes
        // at y3 in the rear part.
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 0, 3, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 4, 2, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 4, 3, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 0, 6, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 0, 7, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 4, 6, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 4, 7, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 2, 6, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 2, 7, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 2, 6, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 2, 7, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 0, 3, 6, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 4, 3, 6, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.paneBlock.getDefaultState(), 2, 3, 8, structureBoundingBoxIn);
        // The four ladders around (2, 4, 6) take their facing from orientation (left, right,
        // opposite and itself), so they rotate with the piece instead of pointing in fixed
        // directions.
        this.placeBlock(worldIn, Registry.ladderBlock.getDefaultState().withProperty(VineBlock.facing, this.orientation.getLeft()), 2, 4, 7, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.ladderBlock.getDefaultState().withProperty(VineBlock.facing, this.orientation.getRight()), 1, 4, 6, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.ladderBlock.getDefaultState().withProperty(VineBlock.facing, this.orientation.getOpposite()), 3, 4, 6, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.ladderBlock.getDefaultState().withProperty(VineBlock.facing, this.orientation), 2, 4, 5, structureBoundingBoxIn);

        // Computed once and reused for all nine placements in the loop.
        int stackMeta = getMeta(Registry.stackBlock,4);

        // Runs y from 1 through 9 inclusive at x3, z3, giving nine blocks that reach the y9 slab.
        for (int i = 1; i <= 9; ++i)
        {
            this.placeBlock(worldIn, Registry.stackBlock.getStateFromMeta(stackMeta), 3, i, 3, structureBoundingBoxIn);
        }

        // The doorway cells are filled first, and placeDoor then writes at (2, 1, 0), so the door
        // replaces the lower fill block.
        this.placeBlock(worldIn, Registry.fillBlock.getDefaultState(), 2, 1, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Registry.fillBlock.getDefaultState(), 2, 2, 0, structureBoundingBoxIn);
        this.placeDoor(worldIn, structureBoundingBoxIn, randomIn, 2, 1, 0, EnumFacing2.fromMeta(getMeta(Registry.doorBlockItem,1)));

        // The step is added only when the cell just outside the door at y0 has emptyBiome material
        // and the cell beneath it does not, so a step never hangs over a gap.
        if (this.getBlockAt(worldIn, 2, 0, -1, structureBoundingBoxIn).getBlock().getMaterial() == Material2.emptyBiome && this.getBlockAt(worldIn, 2, -1, -1, structureBoundingBoxIn).getBlock().getMaterial() != Material2.emptyBiome)
        {
            this.placeBlock(worldIn, Registry.stairBlock.getStateFromMeta(getMeta(Registry.stairBlock,3)), 2, 0, -1, structureBoundingBoxIn);
        }

        // Covers the whole 5 by 9 footprint. Each column gets clearColumn with 12, the box height,
        // and then a frameBlock at y -1 under it.
        for (int j = 0; j < 9; ++j)
        {
            for (int k = 0; k < 5; ++k)
            {
                this.clearColumn(worldIn, k, 12, j, structureBoundingBoxIn);
                this.setBlockState(worldIn, Registry.frameBlock.getDefaultState(), k, -1, j, structureBoundingBoxIn);
            }
        }

        // Runs last, after the footprint loop, with local position (2, 1, 2) and a final argument
        // of 1.
        this.spawnVillagers(worldIn, structureBoundingBoxIn, 2, 1, 2, 1);
        // Every path through generate returns true, including the early return when the ground
        // level is unknown.
        return true;
    }
}
