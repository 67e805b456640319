/*
 * Builds a tall shape at a position when the space and ground allow it. place first scans a
 * clearance volume with canGrowInto and then needs grass or dirt directly below. Only after both
 * pass does it write anything: dirt under the base, a stepped canopy of Registry.leaves2 built
 * from the top down, then Registry.vine blocks up the base column. A failed check returns false
 * with nothing written.
 */
package unnamed;

import java.util.Random;

public class BigTree extends WorldGenAbstractTree
{
    /**
     * Passes false to the base constructor, while FancyTree and PineTree take that flag from their
     * caller.
     */
    public BigTree()
    {
        super(false);
    }

    /**
     * Generates the tree
     *
     * @param world World involved
     * @param rand The RNG
     * @param pos The position to place the tree
     * @return Whether successful or not
     */
    @Override
    public boolean place(World world, Random rand, BlockPos2 pos)
    {
        // i is the height, 7 to 11, and j is where the canopy starts, i-3 or i-4. That makes k 3
        // or 4, and l, the widest canopy radius, 1 to k+1. With i = 8 and j = 5, k = 3 and l falls
        // in 1..4.
        int i = rand.nextInt(5) + 7;
        int j = i - rand.nextInt(2) - 3;
        int k = i - j;
        int l = 1 + rand.nextInt(k + 1);
        boolean flag = true;

        if (pos.getY() >= 1 && pos.getY() + i + 1 <= 256)
        {
            for (int i1 = pos.getY(); i1 <= pos.getY() + 1 + i && flag; ++i1)
            {
                int radius = 1;

                // The clearance is a single column below height j and a square of radius l from j
                // up; the loops named y and x walk the X and Z coordinates.
                if (i1 - pos.getY() < j)
                {
                    radius = 0;
                }
                else
                {
                    radius = l;
                }

                for (int y = pos.getX() - radius; y <= pos.getX() + radius && flag; ++y)
                {
                    for (int x = pos.getZ() - radius; x <= pos.getZ() + radius && flag; ++x)
                    {
                        // The range test above allows a top layer of exactly 256, and such a layer
                        // fails here, which refuses the placement.
                        if (i1 >= 0 && i1 < 256)
                        {
                            if (!canGrowInto(world.getBlockState(new BlockPos2(y, i1, x)).getBlock()))
                            {
                                flag = false;
                            }
                        }
                        else
                        {
                            flag = false;
                        }
                    }
                }
            }

            if (!flag)
            {
                return false;
            }
            else
            {
                Block3 block = world.getBlockState(pos.down()).getBlock();

                if ((block == Registry.grass || block == Registry.dirt) && pos.getY() < 256 - i - 1)
                {
                    setDirtAt(world, pos.down());
                    int i3 = 0;

                    // Layers run from the top down. i3 starts at 0 and grows by one per layer up
                    // to l, then shrinks by one after the layer at y+j+1. With i = 8, j = 5 and l
                    // = 3 the radii are 0, 1, 2, 1 at y+8, y+7, y+6, y+5.
                    for (int i4 = pos.getY() + i; i4 >= pos.getY() + j; --i4)
                    {
                        for (int y = pos.getX() - i3; y <= pos.getX() + i3; ++y)
                        {
                            int l1 = y - pos.getX();

                            for (int x = pos.getZ() - i3; x <= pos.getZ() + i3; ++x)
                            {
                                int i2 = x - pos.getZ();

                                // Square corners are skipped except in the single-cell top layer,
                                // and only non-air cells are written.
                                if (Math.abs(l1) != i3 || Math.abs(i2) != i3 || i3 <= 0)
                                {
                                    BlockPos2 pos1 = new BlockPos2(y, i4, x);
                                    Block3 block1 = world.getBlockState(pos1).getBlock();

                                    if (!block1.isAir())
                                    {
                                        setBlock(world, pos1, Registry.leaves2, LeafVariant.JUNGLE.getMeta());
                                    }
                                }
                            }
                        }

                        if (i3 >= 1 && i4 == pos.getY() + j + 1)
                        {
                            --i3;
                        }
                        else if (i3 < l)
                        {
                            ++i3;
                        }
                    }

                    // Covers pos.up(0) through pos.up(i-2), writing only where the material is air
                    // or leaves.
                    for (int k4 = 0; k4 < i - 1; ++k4)
                    {
                        Block3 block2 = world.getBlockState(pos.up(k4)).getBlock();

                        if (block2.getMaterial() == Material2.air || block2.getMaterial() == Material2.leaves)
                        {
                            setBlock(world, pos.up(k4), Registry.vine, LeafVariant.JUNGLE.getMeta());
                        }
                    }

                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        else
        {
            return false;
        }
    }
}
