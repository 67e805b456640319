/*
 * Sapling-style block whose state holds a TYPE and a two-value STAGE, both packed into metadata.
 * On the server, a random tick with enough light may call grow, which moves STAGE from 0 to 1 on
 * the first call and runs generateTree on a later call. generateTree picks a Feature by type;
 * three types first look for a 2×2 square of same-type saplings to use a larger feature. It then
 * sets the sapling positions to Blocks2.KC's default state, places the feature, and puts the
 * saplings back if placement fails.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.optifine.HttpPipelineConnection;
import net.minecraft.world.Explosion;

public class SaplingBlock2 extends BlockPressurePlateBase implements WorldGenerator2
{
    public static final EnumProperty TYPE = EnumProperty.createAll("type", LeafVariant.class);
    /**
     * STAGE ranges over 0–1, so it fits in metadata bit 3 next to the 3-bit type.
     */
    public static final IntegerProperty STAGE = IntegerProperty.create(HttpPipelineConnection.e(Explosion.e("")), 0, 1);

    public void generateTree(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        // Default feature: a 1-in-10 chance of WorldGenBigTree, otherwise FancyTreeFeature. Types
        // with no case in the switch below keep this choice.
        Feature worldgenerator = (Feature)(rand.nextInt(10) == 0 ? new WorldGenBigTree(true) : new FancyTreeFeature(true));
        int i = 0;
        int j = 0;
        boolean flag = false;

        switch ((LeafVariant)state.getValue(TYPE))
        {
            case SPRUCE:
                i = 0;
                j = 0;

                // i and j each try 0 and then -1, so pos may sit at any corner of the 2×2 square.
                // For example, i=-1, j=0 checks pos+(-1,0,0), pos, pos+(-1,0,1) and pos+(0,0,1).
                for (i = 0; i >= -1; --i)
                {
                    for (j = 0; j >= -1; --j)
                    {
                        if (isTypeAt(worldIn, pos.add2(i, 0, j), LeafVariant.L) && isTypeAt(worldIn, pos.add2(i + 1, 0, j), LeafVariant.L) && isTypeAt(worldIn, pos.add2(i, 0, j + 1), LeafVariant.L) && isTypeAt(worldIn, pos.add2(i + 1, 0, j + 1), LeafVariant.L))
                        {
                            worldgenerator = new CanopyTreeFeature(false, rand.nextBoolean());
                            flag = true;
                            break;
                        }
                    }

                    if (flag)
                    {
                        break;
                    }
                }

                if (!flag)
                {
                    // Resetting i and j makes the single-sapling path below place the feature at
                    // pos itself.
                    i = 0;
                    j = 0;
                    worldgenerator = new ForestTreeFeature(true);
                }

                break;

            case JUNGLE:

                for (i = 0; i >= -1; --i)
                {
                    for (j = 0; j >= -1; --j)
                    {
                        if (isTypeAt(worldIn, pos.add2(i, 0, j), LeafVariant.i) && isTypeAt(worldIn, pos.add2(i + 1, 0, j), LeafVariant.i) && isTypeAt(worldIn, pos.add2(i, 0, j + 1), LeafVariant.i) && isTypeAt(worldIn, pos.add2(i + 1, 0, j + 1), LeafVariant.i))
                        {
                            worldgenerator = new BigTreeFeature(true, 10, 20, LeafVariant.i.getMeta(), LeafVariant.i.getMeta());
                            flag = true;
                            break;
                        }
                    }

                    if (flag)
                    {
                        break;
                    }
                }

                if (!flag)
                {
                    i = 0;
                    j = 0;
                    worldgenerator = new FancyTreeFeature(true, 4 + rand.nextInt(7), LeafVariant.i.getMeta(), LeafVariant.i.getMeta(), false);
                }

                break;

            case ACACIA:
                worldgenerator = new PineTree(true);
                break;

            case BIRCH:
                worldgenerator = new WorldGenTrees(true, false);
                break;

            case DARK_OAK:

                for (i = 0; i >= -1; --i)
                {
                    for (j = 0; j >= -1; --j)
                    {
                        if (isTypeAt(worldIn, pos.add2(i, 0, j), LeafVariant.m) && isTypeAt(worldIn, pos.add2(i + 1, 0, j), LeafVariant.m) && isTypeAt(worldIn, pos.add2(i, 0, j + 1), LeafVariant.m) && isTypeAt(worldIn, pos.add2(i + 1, 0, j + 1), LeafVariant.m))
                        {
                            worldgenerator = new FancyTree(true);
                            flag = true;
                            break;
                        }
                    }

                    if (flag)
                    {
                        break;
                    }
                }

                // This type has no single-sapling feature, so without a full square nothing
                // changes.
                if (!flag)
                {
                    return;
                }
        }

        // The four square positions, or just pos, are set with flag 4 before place runs.
        BlockState iblockstate1 = Blocks2.KC.getDefaultState();

        if (flag)
        {
            worldIn.setBlockState(pos.add2(i, 0, j), iblockstate1, 4);
            worldIn.setBlockState(pos.add2(i + 1, 0, j), iblockstate1, 4);
            worldIn.setBlockState(pos.add2(i, 0, j + 1), iblockstate1, 4);
            worldIn.setBlockState(pos.add2(i + 1, 0, j + 1), iblockstate1, 4);
        }
        else
        {
            worldIn.setBlockState(pos, iblockstate1, 4);
        }

        // The feature is placed at pos+(i,0,j), the square's minimum X/Z corner. If place returns
        // false, the original sapling state is written back to the same positions.
        if (!((Feature)worldgenerator).place(worldIn, rand, pos.add2(i, 0, j)))
        {
            if (flag)
            {
                worldIn.setBlockState(pos.add2(i, 0, j), state, 4);
                worldIn.setBlockState(pos.add2(i + 1, 0, j), state, 4);
                worldIn.setBlockState(pos.add2(i, 0, j + 1), state, 4);
                worldIn.setBlockState(pos.add2(i + 1, 0, j + 1), state, 4);
            }
            else
            {
                worldIn.setBlockState(pos, state, 4);
            }
        }
    }

    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, TYPE, STAGE);
    }

    public int damageDropped(BlockState state)
    {
        return ((LeafVariant)state.getValue(TYPE)).getMeta();
    }

    public void decorate(World worldIn, Random rand, BlockPos2 pos, BlockState state)
    {
        grow(worldIn, pos, state, rand);
    }

    /**
     * Random block tick; on the server, grows the sapling now and then when
     * the light above it is at least 9.
     */
    public void updateTick(World worldIn, BlockPos2 pos, BlockState state, Random rand)
    {
        if (!worldIn.isRemote)
        {
            super.updateTick(worldIn, pos, state, rand);

            // Besides light of at least 9 above, each tick has a 1-in-7 chance to call grow.
            if (worldIn.getLightAt(pos.up()) >= 9 && rand.nextInt(7) == 0)
            {
                grow(worldIn, pos, state, rand);
            }
        }
    }

    public BlockState getStateFromMeta(int meta)
    {
        // Bits 0–2 select the type and bit 3 the stage; for example meta 10 (binary 1010) gives
        // LeafVariant.byMeta(2) with STAGE 1.
        return getDefaultState().withProperty(TYPE, LeafVariant.byMeta(meta & 7)).withProperty(STAGE, Integer.valueOf((meta & 8) >> 3));
    }

    /**
     * True only when the block at pos is this very block instance and carries the given type.
     */
    public boolean isTypeAt(World worldIn, BlockPos2 pos, LeafVariant type)
    {
        BlockState iblockstate = worldIn.getBlockState(pos);
        return iblockstate.getBlock() == this && iblockstate.getValue(TYPE) == type;
    }

    public boolean generate(World worldIn, Random rand, BlockPos2 position, BlockState blockstate)
    {
        // The given rand is ignored; the world's own random yields true about 45% of the time.
        return (double)worldIn.rand.nextFloat() < 0.45D;
    }

    public boolean generateAt(World worldIn, BlockPos2 pos, BlockState state, boolean useNotify)
    {
        return true;
    }

    protected SaplingBlock2()
    {
        setDefaultState(body.getDefaultState().withProperty(TYPE, LeafVariant.k).withProperty(STAGE, Integer.valueOf(0)));
        float f = 0.4F;
        // With f = 0.4 the box spans 0.1 to 0.9 on X and Z and 0 to 0.8 in height.
        setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 2.0F, 0.5F + f);
        this.setCreativeTab(CreativeTab.tabCombat);
    }

    /**
     * Adds one item stack per type to the list.
     */
    public void getSubBlocks(Block2 itemIn, CreativeTab tab, List list)
    {
        for (LeafVariant blockleaves$effectsets : LeafVariant.values())
        {
            list.add(new ItemStack2(itemIn, 1, blockleaves$effectsets.getMeta()));
        }
    }

    public int getMetaFromState(BlockState state)
    {
        byte b0 = 0;
        // The inverse of getStateFromMeta: type meta OR stage shifted by 3. For example, type meta
        // 2 with stage 1 gives 10; this round-trips while the type meta is below 8.
        int i = b0 | ((LeafVariant)state.getValue(TYPE)).getMeta();
        i |= ((Integer)state.getValue(STAGE)).intValue() << 3;
        return i;
    }

    public void grow(World worldIn, BlockPos2 posIn, BlockState state, Random rand)
    {
        // Growth takes two calls: the first cycles STAGE from 0 to 1 without a visible change, and
        // the next one attempts the tree.
        if (((Integer)state.getValue(STAGE)).intValue() == 0)
        {
            worldIn.setBlockState(posIn, state.cycleProperty(STAGE), 4);
        }
        else
        {
            generateTree(worldIn, posIn, state, rand);
        }
    }
}
