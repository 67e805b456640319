/*
 * Builds a village piece holding a stairway in a 5 by 11 by 8 block volume, with a doorway high on
 * its front wall and an opening low on its back wall, joined by a descending flight of stairs.
 * createPiece checks placement before construction, createPieces links the next piece forward, and
 * addComponentParts writes the blocks into the world, returning false without placing anything
 * when the box is already occupied.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LampPiece extends VillagePiece
{
    @Override
    public void createPieces(StructureComponent2 component, List list_, Random rand_)
    {
        // The forward child starts 1 block sideways and 1 block up from this box's minimum corner,
        // just outside the box in the facing direction.
        this.generateForwardComponent((StartPiece2)component, list_, rand_, 1, 1);
    }

    @Override
    public boolean addComponentParts(World world_, Random rand_, StructureBoundingBox2 structureboundingbox_)
    {
        if (this.isBoxOccupied(world_, structureboundingbox_))
        {
            return false;
        }
        else
        {
            this.fillWithBlocks(world_, structureboundingbox_, 0, 0, 0, 4, 10, 7, true, rand_, VillagePieces.blockSelector);
            // The entrance doorway spans heights 7 to 9 at depth 0, above the top stair at height
            // 6, depth 1; the back opening spans heights 1 to 3 at depth 7, past the bottom stair
            // at height 1, depth 6.
            this.placeBlocksForType(world_, rand_, structureboundingbox_, this.villageType, 1, 7, 0);
            this.placeBlocksForType(world_, rand_, structureboundingbox_, VillageType.OPENING, 1, 1, 7);
            int stairsMeta = getOrientedMeta(Blocks2.stairs, 2);
            int step = 0;

            // Six steps: step s puts stairs at height 6 - s and depth 1 + s across x 1 to 3, so
            // step 0 lands at (6, 1) and step 5 at (1, 6); steps 0 to 4 also get stone brick
            // directly below each stair, step 5 none since below it is height 0.
            while (true)
            {
                if (step < 6)
                {
                    this.placeBlock(world_, Blocks2.stairs.getStateFromMeta(stairsMeta), 1, 6 - step, 1 + step, structureboundingbox_);
                    this.placeBlock(world_, Blocks2.stairs.getStateFromMeta(stairsMeta), 2, 6 - step, 1 + step, structureboundingbox_);
                    this.placeBlock(world_, Blocks2.stairs.getStateFromMeta(stairsMeta), 3, 6 - step, 1 + step, structureboundingbox_);

                    if (step < 5)
                    {
                        this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), 1, 5 - step, 1 + step, structureboundingbox_);
                        this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), 2, 5 - step, 1 + step, structureboundingbox_);
                        this.placeBlock(world_, Blocks2.stoneBrick.getDefaultState(), 3, 5 - step, 1 + step, structureboundingbox_);
                    }

                    ++step;
                    continue;
                }

                return true;
            }
        }
    }

    public LampPiece(int int1, Random rand_, StructureBoundingBox2 structureboundingbox_, EnumFacing2 direction_)
    {
        super(int1);
        this.orientation = direction_;
        this.villageType = pickVillageType(rand_);
        this.boundingBox = structureboundingbox_;
    }

    public static LampPiece createPiece(List list_, Random rand_, int int1, int int2, int int3, EnumFacing2 direction_, int int4)
    {
        // Offsets -1, -7, 0 and size 5, 11, 8 orient the box from the given corner; null is
        // returned if the box's minY is not above 10 or it overlaps any piece already in the list.
        StructureBoundingBox2 structureboundingbox_ = StructureBoundingBox2.createOriented(int1, int2, int3, -1, -7, 0, 5, 11, 8, direction_);
        return isBigEnough(structureboundingbox_) && StructureComponent2.findIntersecting(list_, structureboundingbox_) == null ? new LampPiece(int4, rand_, structureboundingbox_, direction_) : null;
    }

    public LampPiece() {}
}
