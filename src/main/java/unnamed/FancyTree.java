/*
 * Grows a shape on a 2x2 dirt footprint. After a clearance scan with canGrowInto and a
 * grass-or-dirt ground check, it builds a column of Registry.leaves that may lean, layers of
 * Registry.log around the column top, and random hanging columns with log patches around them. The
 * rand calls happen in a fixed order, so a seeded Random gives the same shape each time and
 * reordering them changes the results. A failed check returns false before anything is written.
 */
package unnamed;

import java.util.Random;

public class FancyTree extends WorldGenAbstractTree
{
    public FancyTree(boolean notify)
    {
        super(notify);
    }

    /**
     * Writes Registry.log with meta 1 only where the material is air, so leaves and any other
     * blocks already there are kept.
     */
    private void placeLogIfAir(World world, int x, int y, int z)
    {
        if (world.getBlockState(new BlockPos2(x, y, z)).getBlock().getMaterial() == Material2.air)
        {
            setBlock(world, new BlockPos2(x, y, z), Registry.log, 1);
        }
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
        // Height is 6 to 9.
        int height = rand.nextInt(3) + rand.nextInt(2) + 6;
        boolean flag = true;

        if (pos.getY() >= 1 && pos.getY() + height + 1 <= 256)
        {
            for (int y = pos.getY(); y <= pos.getY() + 1 + height; ++y)
            {
                int radius = 1;

                if (y == pos.getY())
                {
                    radius = 0;
                }

                // The bottom layer checks only the base column, the top three layers a 5x5 square,
                // and the layers between a 3x3 square.
                if (y >= pos.getY() + 1 + height - 2)
                {
                    radius = 2;
                }

                for (int x = pos.getX() - radius; x <= pos.getX() + radius && flag; ++x)
                {
                    for (int z = pos.getZ() - radius; z <= pos.getZ() + radius && flag; ++z)
                    {
                        if (y >= 0 && y < 256)
                        {
                            if (!canGrowInto(world.getBlockState(new BlockPos2(x, y, z)).getBlock()))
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

                if ((block == Registry.grass || block == Registry.dirt) && pos.getY() < 256 - height - 1)
                {
                    setDirtAt(world, pos.down());
                    // Dirt goes under the 2x2 footprint at offsets (0,0), (1,0), (1,1) and (0,1).
                    setDirtAt(world, pos.add2(1, -1, 0));
                    setDirtAt(world, pos.add2(1, -1, 1));
                    setDirtAt(world, pos.add2(0, -1, 1));
                    EnumFacing2 dir = Directions.HORIZONTAL.random(rand);
                    // trunkSplit is height-3..height and leaning is 0..2. From level trunkSplit
                    // on, the column steps one block in dir per level until leaning runs out. With
                    // height 8, trunkSplit 7 and leaning 2, only level 7 shifts, so the top is one
                    // block off the base.
                    int trunkSplit = height - rand.nextInt(4);
                    int leaning = 2 - rand.nextInt(3);
                    int startX = pos.getX();
                    int startZ = pos.getZ();
                    int y1 = 0;

                    for (int y2 = 0; y2 < height; ++y2)
                    {
                        int pos2 = pos.getY() + y2;

                        if (y2 >= trunkSplit && leaning > 0)
                        {
                            startX += dir.getXOffset();
                            --leaning;
                            startZ += dir.getZOffset();
                        }

                        BlockPos2 pos3 = new BlockPos2(startX, pos2, startZ);
                        Material2 mat = world.getBlockState(pos3).getBlock().getMaterial();

                        if (mat == Material2.air || mat == Material2.leaves)
                        {
                            setBlock(world, pos3, Registry.leaves, LeafVariant.OAK_LEAVES.getMeta() - 4);
                            setBlock(world, pos3.north(), Registry.leaves, LeafVariant.OAK_LEAVES.getMeta() - 4);
                            setBlock(world, pos3.south(), Registry.leaves, LeafVariant.OAK_LEAVES.getMeta() - 4);
                            setBlock(world, pos3.north().south(), Registry.leaves, LeafVariant.OAK_LEAVES.getMeta() - 4);
                            // y1 ends as the highest level that was written, or stays 0 if none
                            // was.
                            y1 = pos2;
                        }
                    }

                    for (int x = -2; x <= 0; ++x)
                    {
                        for (int z = -2; z <= 0; ++z)
                        {
                            int y3 = -1;
                            // Four mirrored calls for each (x,z) fill startX-2..startX+3 by
                            // startZ-2..startZ+3, a 6x6 layer at y1-1 centred on the 2x2 trunk.
                            placeLogIfAir(world, startX + x, y1 + y3, startZ + z);
                            placeLogIfAir(world, 1 + startX - x, y1 + y3, startZ + z);
                            placeLogIfAir(world, startX + x, y1 + y3, 1 + startZ - z);
                            placeLogIfAir(world, 1 + startX - x, y1 + y3, 1 + startZ - z);

                            // The layer at y1+1 leaves out offsets (-2,-2), (-2,-1) and (-1,-2)
                            // and their mirrors, cutting each corner.
                            if (x > -2 || z > -1)
                            {
                                if (x == -1 && z == -2)
                                {
                                    continue;
                                }

                                int y4 = 1;
                                placeLogIfAir(world, startX + x, y1 + y4, startZ + z);
                                placeLogIfAir(world, 1 + startX - x, y1 + y4, startZ + z);
                                placeLogIfAir(world, startX + x, y1 + y4, 1 + startZ - z);
                                placeLogIfAir(world, 1 + startX - x, y1 + y4, 1 + startZ - z);
                            }
                        }
                    }

                    // Half the time a 2x2 cap is added at y1+2.
                    if (rand.nextBoolean())
                    {
                        placeLogIfAir(world, startX, y1 + 2, startZ);
                        placeLogIfAir(world, startX + 1, y1 + 2, startZ);
                        placeLogIfAir(world, startX + 1, y1 + 2, startZ + 1);
                        placeLogIfAir(world, startX, y1 + 2, startZ + 1);
                    }

                    for (int x = -3; x <= 4; ++x)
                    {
                        for (int z = -3; z <= 4; ++z)
                        {
                            // The layer at y1 spans -3..4 but keeps a cell only when x or z lies
                            // in -2..2, so (3,3) is left out while (3,2) and (4,-2) stay.
                            if ((x != -3 || z != -3) && (x != -3 || z != 4) && (x != 4 || z != -3) && (x != 4 || z != 4) && (Math.abs(x) < 3 || Math.abs(z) < 3))
                            {
                                placeLogIfAir(world, startX + x, y1, startZ + z);
                            }
                        }
                    }

                    for (int x = -1; x <= 2; ++x)
                    {
                        for (int z = -1; z <= 2; ++z)
                        {
                            // The ring test runs first, so the four inner cells use no rand call;
                            // each of the 12 ring cells is then chosen with chance 1/3.
                            if ((x < 0 || x > 1 || z < 0 || z > 1) && rand.nextInt(3) <= 0)
                            {
                                int k2 = rand.nextInt(3) + 2;

                                for (int y4 = 0; y4 < k2; ++y4)
                                {
                                    // The hanging column of 2 to 4 blocks runs down from y1-1 at
                                    // the base X and Z, not at the leaned startX and startZ.
                                    BlockPos2 pos4 = new BlockPos2(pos.getX() + x, y1 - y4 - 1, pos.getZ() + z);
                                    setBlock(world, pos4, Registry.leaves, LeafVariant.OAK_LEAVES.getMeta() - 4);
                                }

                                // Around the chosen ring cell, logs go in a 3x3 at y1 and in a 5x5
                                // without its corners at y1-1.
                                for (int j1 = -1; j1 <= 1; ++j1)
                                {
                                    for (int l1 = -1; l1 <= 1; ++l1)
                                    {
                                        placeLogIfAir(world, startX + x + j1, y1 - 0, startZ + z + l1);
                                    }
                                }

                                for (int k1 = -2; k1 <= 2; ++k1)
                                {
                                    for (int i2 = -2; i2 <= 2; ++i2)
                                    {
                                        if (Math.abs(k1) != 2 || Math.abs(i2) != 2)
                                        {
                                            placeLogIfAir(world, startX + x + k1, y1 - 1, startZ + z + i2);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Returns true once the checks pass, however many cells turned out to be
                    // writable.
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
