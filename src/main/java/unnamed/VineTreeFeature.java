/*
 * Places a tree with a wide canopy and hanging vines. Its layered canopy has the same shape as
 * FancyTreeFeature's but is one block wider. place first moves pos along south(), then reads a
 * clearance box and the ground block, writing nothing unless both pass. It then calls setDirt,
 * lays leaves, raises the wood column and last hangs vines through placeLogs. Existing
 * Registry.LOG and Registry.JUNGLE_LOG blocks are tolerated only at pos itself, where the column
 * overwrites them.
 */
package unnamed;

import java.util.Random;

public class VineTreeFeature extends WorldGenAbstractTree
{
    public VineTreeFeature()
    {
        super(false);
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos)
    {
        // Column height is 5 to 8.
        int i = random.nextInt(4) + 5;

        // Moves pos along south() for as long as the block there has material
        // Material2.mushroomIsland.
        while (world.getBlockState(pos.south()).getBlock().getMaterial() == Material2.mushroomIsland)
        {
            pos = pos.south();
        }

        boolean flag = true;

        // The same height bound as the other trees applies, but it is checked against the pos
        // reached by the loop above.
        if (pos.getY() >= 1 && pos.getY() + i + 1 <= 256)
        {
            for (int j = pos.getY(); j <= pos.getY() + 1 + i; ++j)
            {
                // Check radius is 0 at pos's row, 1 in the middle and 3 for the top three rows;
                // for y = 64 and i = 6, rows 64 to 71 get 0, 1, 1, 1, 1, 3, 3, 3.
                byte b0 = 1;

                if (j == pos.getY())
                {
                    b0 = 0;
                }

                if (j >= pos.getY() + 1 + i - 2)
                {
                    b0 = 3;
                }

                for (int k = pos.getX() - b0; k <= pos.getX() + b0 && flag; ++k)
                {
                    for (int l = pos.getZ() - b0; l <= pos.getZ() + b0 && flag; ++l)
                    {
                        if (j >= 0 && j < 256)
                        {
                            Block3 block = world.getBlockState(new BlockPos2(k, j, l)).getBlock();

                            if (block.getMaterial() != Material2.emptyBiome && block.getMaterial() != Material2.beach)
                            {
                                // A log is allowed only in pos's own row, which at radius 0 is pos
                                // itself; any log in a higher row blocks the tree.
                                if (block != Registry.JUNGLE_LOG && block != Registry.LOG)
                                {
                                    flag = false;
                                }
                                else if (j > pos.getY())
                                {
                                    flag = false;
                                }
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


                // Only DIRT or GRASS is accepted here, not PODZOL, and y + i + 1 must be strictly
                // below 256.
                if ((block2 == Registry.DIRT || block2 == Registry.GRASS) && pos.getY() < 256 - i - 1)
                {
                    setDirt(world, pos.south());
                    int j2;

                    for (j2 = pos.getY() - 3 + i; j2 <= pos.getY() + i; ++j2)
                    {
                        int i2 = j2 - (pos.getY() + i);
                        // Offsets -3, -2, -1 and 0 give radii 3, 3, 2 and 2, since i2 / 2 rounds
                        // toward zero.
                        int j3 = 2 - i2 / 2;

                        for (int k3 = pos.getX() - j3; k3 <= pos.getX() + j3; ++k3)
                        {
                            int l3 = k3 - pos.getX();

                            for (int i4 = pos.getZ() - j3; i4 <= pos.getZ() + j3; ++i4)
                            {
                                int j1 = i4 - pos.getZ();

                                // A corner column is kept only on a coin flip, and never on the
                                // top layer where i2 is 0.
                                if (Math.abs(l3) != j3 || Math.abs(j1) != j3 || random.nextInt(2) != 0 && i2 != 0)
                                {
                                    BlockPos2 blockpos = new BlockPos2(k3, j2, i4);

                                    // Leaves replace any block that is not solid; this setBlock
                                    // overload is called without metadata.
                                    if (!world.getBlockState(blockpos).getBlock().isSolid())
                                    {
                                        setBlock(world, blockpos, Registry.LEAVES);
                                    }
                                }
                            }
                        }
                    }

                    for (j2 = 0; j2 < i; ++j2)
                    {
                        Block3 block1 = world.getBlockState(pos.up(j2)).getBlock();

                        // The column also replaces Registry.LOG and Registry.JUNGLE_LOG; after the
                        // clearance check only pos can still hold one.
                        if (block1.getMaterial() == Material2.emptyBiome || block1.getMaterial() == Material2.beach || block1 == Registry.LOG || block1 == Registry.JUNGLE_LOG)
                        {
                            setBlock(world, pos.up(j2), Registry.WOOD);
                        }
                    }

                    // This runs after the trunk and canopy are placed. Each block in the canopy
                    // box with material Material2.beach gets, per checked neighbour, a 1-in-4 chance
                    // of a vine there if that neighbour has material Material2.emptyBiome.
                    for (j2 = pos.getY() - 3 + i; j2 <= pos.getY() + i; ++j2)
                    {
                        int k2 = j2 - (pos.getY() + i);
                        // Here the scan radius matches the leaf radius: 3, 3, 2 and 2.
                        int l2 = 2 - k2 / 2;

                        for (int i3 = pos.getX() - l2; i3 <= pos.getX() + l2; ++i3)
                        {
                            for (int j3 = pos.getZ() - l2; j3 <= pos.getZ() + l2; ++j3)
                            {
                                BlockPos2 blockpos1 = new BlockPos2(i3, j2, j3);

                                if (world.getBlockState(blockpos1).getBlock().getMaterial() == Material2.beach)
                                {
                                    BlockPos2 blockpos2 = blockpos1.east();
                                    BlockPos2 blockpos3 = blockpos1.north();
                                    BlockPos2 blockpos4 = blockpos1.west();
                                    BlockPos2 blockpos5 = blockpos1.down();

                                    if (random.nextInt(4) == 0 && world.getBlockState(blockpos2).getBlock().getMaterial() == Material2.emptyBiome)
                                    {
                                        this.placeLogs(world, blockpos2, BlockTripwire.EAST_FLAG);
                                    }

                                    if (random.nextInt(4) == 0 && world.getBlockState(blockpos3).getBlock().getMaterial() == Material2.emptyBiome)
                                    {
                                        this.placeLogs(world, blockpos3, BlockTripwire.SOUTH_FLAG);
                                    }

                                    if (random.nextInt(4) == 0 && world.getBlockState(blockpos4).getBlock().getMaterial() == Material2.emptyBiome)
                                    {
                                        this.placeLogs(world, blockpos4, BlockTripwire.WEST_FLAG);
                                    }

                                    if (random.nextInt(4) == 0 && world.getBlockState(blockpos5).getBlock().getMaterial() == Material2.emptyBiome)
                                    {
                                        this.placeLogs(world, blockpos5, BlockTripwire.NORTH_FLAG);
                                    }
                                }
                            }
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

    // Places a vine here and extends it downward through at most four more empty blocks.
    private void placeLogs(World world, BlockPos2 pos, int metadata)
    {
        this.setBlock(world, pos, Registry.VINE, metadata);
        // The counter allows four extra blocks, and the loop also stops at the first block whose
        // material is not Material2.emptyBiome, so a vine is at most five blocks long.
        int i = 4;
        pos = pos.south();

        while (world.getBlockState(pos).getBlock().getMaterial() == Material2.emptyBiome && i > 0)
        {
            --i;
            this.setBlock(world, pos, Registry.VINE, metadata);
            pos = pos.south();
        }
    }
}
