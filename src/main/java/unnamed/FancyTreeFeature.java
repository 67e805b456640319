/*
 * Places a small tree whose base height, trunk metadata, leaf metadata and vine option are fixed
 * per instance. place first only reads: it checks a clearance box with canReplace and the ground
 * block at pos.south(). Nothing is written until both checks pass, so a false return leaves the
 * world unchanged. It then calls setDirt, lays a four-layer leaf canopy and raises the wood
 * column. When vines are enabled it also adds vines on the column, hanging vines off the canopy
 * through placeLogs and, sometimes, cocoa.
 */
package unnamed;

import java.util.Random;

public class FancyTreeFeature extends WorldGenAbstractTree
{
    private final int leafMetadata;
    /**
     * Minimum column height; place adds 0 to 2 to it at random.
     */
    private final int baseHeight;
    /**
     * When true, place adds column vines, hanging vines and a chance of cocoa; when false, only
     * leaves and wood are placed.
     */
    private final boolean addVines;
    private final int trunkMetadata;

    public FancyTreeFeature(boolean notify, int baseHeight, int trunkMetadata, int leafMetadata, boolean addVines)
    {
        super(notify);
        this.baseHeight = baseHeight;
        this.trunkMetadata = trunkMetadata;
        this.leafMetadata = leafMetadata;
        this.addVines = addVines;
    }

    public FancyTreeFeature(boolean notify)
    {
        // Defaults are base height 4, metadata 0 for both trunk and leaves, and no vines.
        this(notify, 4, 0, 0, false);
    }

    // Places a vine here and extends it downward through at most four more empty blocks.
    private void placeLogs(World world, BlockPos2 pos, int metadata)
    {
        this.setBlock(world, pos, Registry.VINE, metadata);
        // The counter allows four extra blocks, and the loop also ends at the first block whose
        // material is not Material2.emptyBiome, so a hanging vine is at most five blocks long.
        int i = 4;
        pos = pos.south();

        while (world.getBlockState(pos).getBlock().getMaterial() == Material2.emptyBiome && i > 0)
        {
            --i;
            this.setBlock(world, pos, Registry.VINE, metadata);
            pos = pos.south();
        }
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 pos)
    {
        // Column height; with the default base height 4 this is 4, 5 or 6.
        int i = random.nextInt(3) + this.baseHeight;
        boolean flag = true;

        // The tree, from pos up to one block above the column, must fit in heights 1 to 256. For y
        // = 250 and i = 5 the top is 256, which passes here but fails the stricter ground check
        // below.
        if (pos.getY() >= 1 && pos.getY() + i + 1 <= 256)
        {
            for (int j = pos.getY(); j <= pos.getY() + 1 + i; ++j)
            {
                // Check radius per row is 0 at pos's own row, 1 through the middle and 2 for the
                // top three rows; for y = 64 and i = 5, rows 64 to 70 get radii 0, 1, 1, 1, 2, 2,
                // 2.
                byte b0 = 1;

                if (j == pos.getY())
                {
                    b0 = 0;
                }

                if (j >= pos.getY() + 1 + i - 2)
                {
                    b0 = 2;
                }

                // The inner loops stop once flag is false; the row loop still runs, but its inner
                // loops end at once, so no further blocks are read.
                for (int k = pos.getX() - b0; k <= pos.getX() + b0 && flag; ++k)
                {
                    for (int l = pos.getZ() - b0; l <= pos.getZ() + b0 && flag; ++l)
                    {
                        // Rows outside 0 to 255 count as blocked.
                        if (j >= 0 && j < 256)
                        {
                            Block3 block = world.getBlockState(new BlockPos2(k, j, l)).getBlock();

                            if (!this.canReplace(block))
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

                // Ground must be DIRT, GRASS or PODZOL, and y + i + 1 must be strictly below 256.
                if ((block2 == Registry.DIRT || block2 == Registry.GRASS || block2 == Registry.PODZOL) && pos.getY() < 256 - i - 1)
                {
                    // First write of the method; every step before this only reads.
                    this.setDirt(world, pos.south());
                    // The canopy covers the top four layers, y + i - 3 through y + i.
                    int j2 = pos.getY() - 3 + i;
                    int l2 = 0;
                    int k2;

                    for (k2 = j2; k2 <= pos.getY() + i; ++k2)
                    {
                        int j3 = k2 - (pos.getY() + i);
                        // Integer division rounds toward zero, so offsets -3, -2, -1 and 0 give
                        // radii 2, 2, 1 and 1: two wide layers under two narrow ones.
                        int k3 = l2 + 1 - j3 / 2;

                        for (int l3 = pos.getX() - k3; l3 <= pos.getX() + k3; ++l3)
                        {
                            int i4 = l3 - pos.getX();

                            for (int j1 = pos.getZ() - k3; j1 <= pos.getZ() + k3; ++j1)
                            {
                                int k1 = j1 - pos.getZ();

                                // A corner column of a layer is kept only on a coin flip, and
                                // never on the top layer where j3 is 0, which rounds the canopy's
                                // edges.
                                if (Math.abs(i4) != k3 || Math.abs(k1) != k3 || random.nextInt(2) != 0 && j3 != 0)
                                {
                                    BlockPos2 blockpos = new BlockPos2(l3, k2, j1);
                                    Block3 block1 = world.getBlockState(blockpos).getBlock();

                                    // Leaves only overwrite blocks whose material is
                                    // Material2.emptyBiome, Material2.beach or Material2.swamp.
                                    if (block1.getMaterial() == Material2.emptyBiome || block1.getMaterial() == Material2.beach || block1.getMaterial() == Material2.swamp)
                                    {
                                        this.setBlock(world, blockpos, Registry.LEAVES, this.leafMetadata);
                                    }
                                }
                            }
                        }
                    }

                    // Wood fills pos.up(0) through pos.up(i - 1) and skips blocks with other
                    // materials, so the top canopy layer at y + i sits above the column.
                    for (k2 = 0; k2 < i; ++k2)
                    {
                        Block3 block3 = world.getBlockState(pos.up(k2)).getBlock();

                        if (block3.getMaterial() == Material2.emptyBiome || block3.getMaterial() == Material2.beach || block3.getMaterial() == Material2.swamp)
                        {
                            this.setBlock(world, pos.up(k2), Registry.WOOD, this.trunkMetadata);

                            // Column vines skip the lowest block; each of the four sides gets one
                            // with a 2-in-3 chance if that side is air.
                            if (this.addVines && k2 > 0)
                            {
                                if (random.nextInt(3) > 0 && world.isAirBlock(pos.add2(-1, k2, 0)))
                                {
                                    this.setBlock(world, pos.add2(-1, k2, 0), Registry.VINE, BlockTripwire.EAST_FLAG);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(pos.add2(1, k2, 0)))
                                {
                                    this.setBlock(world, pos.add2(1, k2, 0), Registry.VINE, BlockTripwire.SOUTH_FLAG);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(pos.add2(0, k2, -1)))
                                {
                                    this.setBlock(world, pos.add2(0, k2, -1), Registry.VINE, BlockTripwire.WEST_FLAG);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(pos.add2(0, k2, 1)))
                                {
                                    this.setBlock(world, pos.add2(0, k2, 1), Registry.VINE, BlockTripwire.NORTH_FLAG);
                                }
                            }
                        }
                    }

                    // This pass runs after the leaves and wood are placed, so its material checks
                    // see them.
                    if (this.addVines)
                    {
                        for (k2 = pos.getY() - 3 + i; k2 <= pos.getY() + i; ++k2)
                        {
                            int i3 = k2 - (pos.getY() + i);
                            // The scan radius is one wider than the leaf radius: 3, 3, 2 and 2 for
                            // offsets -3 to 0.
                            int l1 = 2 - i3 / 2;

                            for (int i2 = pos.getX() - l1; i2 <= pos.getX() + l1; ++i2)
                            {
                                for (int j2_ = pos.getZ() - l1; j2_ <= pos.getZ() + l1; ++j2_)
                                {
                                    BlockPos2 blockpos1 = new BlockPos2(i2, k2, j2_);

                                    if (world.getBlockState(blockpos1).getBlock().getMaterial() == Material2.beach)
                                    {
                                        BlockPos2 blockpos2 = blockpos1.east();
                                        BlockPos2 blockpos3 = blockpos1.north();
                                        BlockPos2 blockpos4 = blockpos1.west();
                                        BlockPos2 blockpos5 = blockpos1.down();

                                        // Each of the four neighbours gets its own 1-in-4 chance
                                        // of a hanging vine when its material is
                                        // Material2.emptyBiome.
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

                        // Cocoa is placed only on columns taller than 5, and then only with a
                        // 1-in-5 chance.
                        if (random.nextInt(5) == 0 && i > 5)
                        {
                            // Two rows, at heights y + i - 5 and y + i - 4. Each of the four
                            // horizontal directions gets cocoa with a 1-in-4 chance on the first
                            // row and a 1-in-3 chance on the second.
                            for (k2 = 0; k2 < 2; ++k2)
                            {
                                for (int j3_ = 0; j3_ < 4; ++j3_)
                                {
                                    if (random.nextInt(4 - k2) == 0)
                                    {
                                        int l3_ = random.nextInt(3);
                                        EnumFacing2 enumfacing = EnumFacing2.byHorizontalIndex(j3_).rotateY();
                                        // The block goes one step along the rotateY-turned
                                        // direction from the column. Metadata packs l3_ (0 to 2)
                                        // above the two low bits that hold the horizontal index;
                                        // for example, 2 and 3 give 2 << 2 | 3 = 11.
                                        this.setBlock(world, pos.add2(enumfacing.getStepX(), i - 5 + k2, enumfacing.getStepZ()), Registry.COCOA, l3_ << 2 | EnumFacing2.byHorizontalIndex(j3_).getHorizontalIndex());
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
}
