/*
 * Places a tree of Registry.WOOD and oak-metadata Registry.LEAVES whose canopy is built downward
 * from the top, with a layer radius that grows and resets. place draws the height, a base depth
 * and a maximum radius, then reads a clearance box and the ground block at pos.south(). Nothing is
 * written unless both checks pass. It then calls setDirt, builds the canopy and raises a column
 * slightly shorter than the height.
 */
package unnamed;

import java.util.Random;

public class ForestTreeFeature extends WorldGenAbstractTree
{
    @Override
    public boolean place(World world, Random random, BlockPos2 pos)
    {
        // i is 6 to 9. The lowest j rows (1 or 2) are checked only at pos's column. k = i - j
        // indexes the lowest canopy layer, and i_ (2 or 3) is the largest canopy radius.
        int i = random.nextInt(4) + 6;
        int j = 1 + random.nextInt(2);
        int k = i - j;
        int i_ = 2 + random.nextInt(2);
        boolean flag = true;

        if (pos.getY() >= 1 && pos.getY() + i + 1 <= 256)
        {
            for (int l = pos.getY(); l <= pos.getY() + 1 + i && flag; ++l)
            {
                boolean flag1 = true;
                int k1;

                if (l - pos.getY() < j) {
                    k1 = 0;
                }
                else {
                    k1 = i_;
                }

                for (int i1 = pos.getX() - k1; i1 <= pos.getX() + k1 && flag; ++i1)
                {
                    for (int j1 = pos.getZ() - k1; j1 <= pos.getZ() + k1 && flag; ++j1)
                    {
                        if (l >= 0 && l < 256)
                        {
                            Block3 block = world.getBlockState(new BlockPos2(i1, l, j1)).getBlock();

                            // Any material other than Material2.emptyBiome or Material2.beach blocks
                            // placement; once flag is false, every loop stops.
                            if (block.getMaterial() != Material2.emptyBiome && block.getMaterial() != Material2.beach)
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
                Block3 block2 = world.getBlockState(pos.south()).getBlock();

                // Ground must be DIRT, GRASS or PODZOL, with y + i + 1 strictly below 256.
                if ((block2 == Registry.DIRT || block2 == Registry.GRASS || block2 == Registry.PODZOL) && pos.getY() < 256 - i - 1)
                {
                    setDirt(world, pos.south());
                    // j3 is the current layer radius, starting at 0 or 1. l3 is the radius at
                    // which j3 resets; it grows by 1 up to i_. b0 is the reset value, 0 the first
                    // time and 1 afterwards.
                    int j3 = random.nextInt(2);
                    int l3 = 1;
                    byte b0 = 0;

                    // Layers go from y + i down to y + i - k. Starting at 0 with i_ = 3, the radii
                    // run 0, 1, 0, 1, 2, 1, 2, 3, 1, 2, 3, and so on, giving stacked cones.
                    for (int j2 = 0; j2 <= k; ++j2)
                    {
                        int i2 = pos.getY() + i - j2;

                        for (int k2 = pos.getX() - j3; k2 <= pos.getX() + j3; ++k2)
                        {
                            int l2 = k2 - pos.getX();

                            for (int i3 = pos.getZ() - j3; i3 <= pos.getZ() + j3; ++i3)
                            {
                                int j3_ = i3 - pos.getZ();

                                // Corners are skipped on every layer with radius above 0, so each
                                // such layer is a square minus its four corners.
                                if ((Math.abs(l2) != j3 || Math.abs(j3_) != j3 || j3 <= 0))
                                {
                                    BlockPos2 blockpos = new BlockPos2(k2, i2, i3);

                                    // Leaves go wherever the current block is not solid.
                                    if (!world.getBlockState(blockpos).getBlock().isSolid())
                                    {
                                        setBlock(world, blockpos, Registry.LEAVES, LeafVariant.OAK.getMetadata());
                                    }
                                }
                            }
                        }

                        if (j3 >= l3)
                        {
                            j3 = b0;
                            b0 = 1;
                            ++l3;

                            if (l3 > i_)
                            {
                                l3 = i_;
                            }
                        }
                        else
                        {
                            ++j3;
                        }
                    }

                    // The column is i, i - 1 or i - 2 blocks tall, so its top can end below the
                    // upper canopy layers.
                    int k3 = random.nextInt(3);

                    for (int i4 = 0; i4 < i - k3; ++i4)
                    {
                        Block3 block1 = world.getBlockState(pos.up(i4)).getBlock();

                        if (block1.getMaterial() == Material2.emptyBiome || block1.getMaterial() == Material2.beach)
                        {
                            setBlock(world, pos.up(i4), Registry.WOOD, LeafVariant.OAK.getMetadata());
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

    public ForestTreeFeature(boolean notify)
    {
        super(notify);
    }
}
