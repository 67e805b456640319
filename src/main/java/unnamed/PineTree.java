/*
 * Grows a shape from one base block. After a clearance scan and a grass-or-dirt ground check, it
 * builds a leaning column of Registry.leaves, with a wide log layer at its top and a smaller one
 * above. When a second random direction differs from the first, it also builds a short side column
 * with its own smaller log layers. Between these steps, y1 carries the top level of the last
 * column and startX and startZ carry its horizontal position; a failed check returns false with
 * nothing written.
 */
package unnamed;

import java.util.Random;

public class PineTree extends WorldGenAbstractTree
{
    public PineTree(boolean notify)
    {
        super(notify);
    }

    /**
     * Writes Registry.log with meta 0 where the material is air or leaves, so it can overwrite the
     * leaves blocks of the columns.
     */
    private void placeLogIfAir(World world, BlockPos2 pos)
    {
        Material2 mat = world.getBlockState(pos).getBlock().getMaterial();

        if (mat == Material2.air || mat == Material2.leaves)
        {
            setBlock(world, pos, Registry.log, 0);
        }
    }

    @Override
    public boolean place(World world, Random rand, BlockPos2 pos)
    {
        // Height is 5 to 9, with middle values most likely.
        int height = rand.nextInt(3) + rand.nextInt(3) + 5;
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
                    EnumFacing2 dir = Directions.HORIZONTAL.random(rand);
                    // trunkSplit is height-4..height-1 and leaning is 1..3. With height 7,
                    // trunkSplit 4 and leaning 2, levels 4 and 5 each step one block in dir, so
                    // the top sits two blocks off the base.
                    int trunkSplit = height - rand.nextInt(4) - 1;
                    int leaning = 3 - rand.nextInt(3);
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
                            setBlock(world, pos3, Registry.leaves, LeafVariant.SPRUCE_LEAVES.getMeta() - 4);
                            // y1 is the highest level that was written, or 0 if every cell was
                            // blocked.
                            y1 = pos2;
                        }
                    }

                    BlockPos2 pos1 = new BlockPos2(startX, y1, startZ);

                    for (int x = -3; x <= 3; ++x)
                    {
                        for (int z = -3; z <= 3; ++z)
                        {
                            // At y1 this writes a 7x7 square minus its four corners.
                            if (Math.abs(x) != 3 || Math.abs(z) != 3)
                            {
                                placeLogIfAir(world, pos1.add2(x, 0, z));
                            }
                        }
                    }

                    BlockPos2 pos4 = pos1.up();

                    for (int x = -1; x <= 1; ++x)
                    {
                        for (int z = -1; z <= 1; ++z)
                        {
                            placeLogIfAir(world, pos4.add2(x, 0, z));
                        }
                    }

                    // pos4 is at y1+1, so north(2), east(2) and west(2) extend that layer
                    // sideways, while down(2) lands at y1-1 just under the column top.
                    placeLogIfAir(world, pos4.north(2));
                    placeLogIfAir(world, pos4.east(2));
                    placeLogIfAir(world, pos4.down(2));
                    placeLogIfAir(world, pos4.west(2));
                    // The side column starts again from the base X and Z, not from the leaned top.
                    startX = pos.getX();
                    startZ = pos.getZ();
                    EnumFacing2 dir1 = Directions.HORIZONTAL.random(rand);

                    // Skipped when the second draw equals dir, in which case no side column is
                    // made.
                    if (dir1 != dir)
                    {
                        // i3, trunkSplit-2 or trunkSplit-1, is the first level tried, and j3, 1 to
                        // 3, is how many levels are tried; each pass lowers j3 and raises k3. With
                        // trunkSplit 4, i3 3 and j3 2, the column steps out along dir1 at levels 3
                        // and 4.
                        int i3 = trunkSplit - rand.nextInt(2) - 1;
                        int j3 = 1 + rand.nextInt(3);
                        y1 = 0;

                        for (int k3 = i3; k3 < height && j3 > 0; --j3)
                        {
                            // A level below 1 neither moves nor places, but it still uses up one
                            // of the j3 tries.
                            if (k3 >= 1)
                            {
                                int k1 = pos.getY() + k3;
                                startX += dir1.getXOffset();
                                startZ += dir1.getZOffset();
                                BlockPos2 pos5 = new BlockPos2(startX, k1, startZ);
                                Material2 mat1 = world.getBlockState(pos5).getBlock().getMaterial();

                                if (mat1 == Material2.air || mat1 == Material2.leaves)
                                {
                                    setBlock(world, pos5, Registry.leaves, LeafVariant.SPRUCE_LEAVES.getMeta() - 4);
                                    y1 = k1;
                                }
                            }

                            ++k3;
                        }

                        // y1 > 0 exactly when a block was written here, since any written level is
                        // at least pos.getY()+1, which is 2 or more.
                        if (y1 > 0)
                        {
                            BlockPos2 pos6 = new BlockPos2(startX, y1, startZ);

                            // At the side column's top this writes a 5x5 square minus its corners,
                            // then a 3x3 one level up.
                            for (int x = -2; x <= 2; ++x)
                            {
                                for (int z = -2; z <= 2; ++z)
                                {
                                    if (Math.abs(x) != 2 || Math.abs(z) != 2)
                                    {
                                        placeLogIfAir(world, pos6.add2(x, 0, z));
                                    }
                                }
                            }

                            pos6 = pos6.up();

                            for (int x = -1; x <= 1; ++x)
                            {
                                for (int z = -1; z <= 1; ++z)
                                {
                                    placeLogIfAir(world, pos6.add2(x, 0, z));
                                }
                            }
                        }
                    }

                    // Returns true once the checks pass, whether or not a side column was made.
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
