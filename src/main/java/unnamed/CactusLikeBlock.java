/*
 * Plant-material block whose snowy flag is worked out from the block above it and never read from
 * metadata. On the server, updateTick turns this block back into PLANT_SOIL when the space above
 * is dark and covered. When the space above is bright, it converts nearby PLANT_SOIL blocks in
 * SKELETON mode into Blocks2.LOG. decorate runs random walks over LOG blocks and places plants or
 * SKULL variants at endpoints whose material is WATER. Drops are delegated to PLANT_SOIL's
 * SKELETON variant.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.renderer.WorldRenderer;

public class CactusLikeBlock extends Block3 implements WorldGenerator2
{
    /**
     * Set only through getActualState. getMetaFromState returns 0, so this value is never stored,
     * and the constructor's false is just the default.
     */
    public static final BooleanProperty snowy;
    
    static {
        snowy = BooleanProperty.create(WorldRenderer.H(DistanceComparator.decode("")));
    }

    protected CactusLikeBlock() {
        super(Material2.PLANTS);
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(CactusLikeBlock.snowy, false));
        this.setTranslucent(true);
        this.setCreativeTab(CreativeTab.tabFood);
    }

    @Override
    protected StateDefinition createBlockState() {
        return new StateDefinition(this, CactusLikeBlock.snowy);
    }

    /**
     * Both WorldGenerator2 methods report success without changing the world.
     */
    @Override
    public boolean generate(final World worldIn, final Random rand, final BlockPos2 pos, final BlockState state) {
        return true;
    }

    @Override
    public boolean generateAt(final World worldIn, final BlockPos2 blockpos0, final BlockState blockstate, final boolean flag) {
        return true;
    }

    @Override
    public BlockState getActualState(final BlockState state, final SpawnQuery worldIn, final BlockPos2 pos) {
        // True when the block directly above is SNOW_LAYER or SNOW.
        final Block3 block = worldIn.getBlockState(pos.up()).getBlock();
        return state.withProperty(CactusLikeBlock.snowy, block == Blocks2.SNOW_LAYER || block == Blocks2.SNOW);
    }

    @Override
    public int getMetaFromState(final BlockState state) {
        return 0;
    }

    @Override
    public int getFoliageColorForState(final BlockState blockState) {
        return this.getFixedColor();
    }

    /**
     * Fixed lookup in ColorMapHolder at (0.5, 1.0), also used as the state-only foliage color. The
     * in-world tint in getColorMultiplier follows getWaterColor instead.
     */
    @Override
    public int getFixedColor() {
        return ColorMapHolder.getColor(0.5, 1.0);
    }

    @Override
    public void updateTick(final World worldIn, final BlockPos2 pos, final BlockState state, final Random rand) {
        if (worldIn.isRemote) {
            return;
        }
        // Reverts to the PLANT_SOIL base state when the light above is below 4 and the block above
        // has an opacity above 2. These are the reverse of the thresholds each spread target must
        // meet.
        if (worldIn.getLightLevel(pos.up()) < 4 && worldIn.getBlockState(pos.up()).getBlock().getLightOpacity() > 2) {
            worldIn.setBlockState(pos, Blocks2.PLANT_SOIL.getBaseState());
        }
        else if (worldIn.getLightLevel(pos.up()) >= 9) {
            final int n = 0;
            for (int i = n; i < 4; ++i) {
                // The x and z offsets fall in -1..1 and the y offset in -3..1, so targets lie in a
                // 3x5x3 box reaching three blocks down and one up.
                final BlockPos2 target = pos.add2(rand.nextInt(3) - 1, rand.nextInt(5) - 3, rand.nextInt(3) - 1);
                final Block3 blockAbove = worldIn.getBlockState(target.up()).getBlock();
                final BlockState targetState;
                // A target converts only if it is PLANT_SOIL in SKELETON mode, with light 4 or
                // more and opacity at most 2 above it. Four tries per tick allow at most four
                // conversions.
                if ((targetState = worldIn.getBlockState(target)).getBlock() == Blocks2.PLANT_SOIL && targetState.getValue(BlockComparator.MODE) == SkullType.SKELETON && worldIn.getLightLevel(target.up()) >= 4 && blockAbove.getLightOpacity() <= 2) {
                    worldIn.setBlockState(target, Blocks2.LOG.getBaseState());
                }
            }
        }
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public Block2 getItemDropped(final BlockState state, final Random rand, final int fortune) {
        // Drops whatever PLANT_SOIL drops in its SKELETON mode, so the count and fortune handling
        // follow that block.
        return Blocks2.PLANT_SOIL.getItemDropped(Blocks2.PLANT_SOIL.getBaseState().withProperty((Property2)BlockComparator.MODE, SkullType.SKELETON), rand, fortune);
    }

    @Override
    public int getColorMultiplier(final SpawnQuery worldIn, final BlockPos2 pos, final int pass) {
        return BiomeColorHelper.getWaterColor(worldIn, pos);
    }

    @Override
    public void decorate(final World worldIn, final Random rand, BlockPos2 blockpos0, final BlockState blockstate) {
        // Every attempt starts one block above the given position.
        blockpos0 = blockpos0.up();
        final int n = 0;
    // There are 128 attempts, and attempt i walks i/16 steps. Attempts 0 to 15 test the start
    // itself, and the last sixteen walk seven steps.
    nextAttempt:
        for (int i = n; i < 128; ++i) {
            BlockPos2 blockpos2 = blockpos0;
            final int n3 = 0;
            for (int j = n3; j < i / 16; ++j) {
                // The vertical step uses integer division: (-1..1) * (0..2) / 2 gives -1 only for
                // -1*2, +1 only for 1*2, and 0 otherwise (for example -1*1/2 truncates to 0).
                blockpos2 = blockpos2.add2(rand.nextInt(3) - 1, (rand.nextInt(3) - 1) * rand.nextInt(3) / 2, rand.nextInt(3) - 1);
                // A step that does not rest on LOG, or that lands in a solid block, abandons the
                // whole attempt through the labelled continue.
                if (worldIn.getBlockState(blockpos2.down()).getBlock() != Blocks2.LOG || worldIn.getBlockState(blockpos2).getBlock().isSolid()) {
                    continue nextAttempt;
                }
            }
            // Only endpoints whose block material is WATER get a placement. One in eight uses the
            // chunk's random plant; the rest try SKULL with TallGrassBlock.TYPE set to
            // ModRegistry.SKULL_B.
            if (worldIn.getBlockState(blockpos2).getBlock().material == Material2.WATER) {
                if (rand.nextInt(8) == 0) {
                    final BiomeRandomFeature randomPlant;
                    final BlockFlower plantBlock;
                    // The chunk supplies a BiomeRandomFeature. Its type's block becomes
                    // plantBlock, and the feature itself becomes the value of that block's type
                    // property.
                    final BlockState plantState = (plantBlock = (randomPlant = worldIn.getChunk(blockpos2).getRandomPlant(rand, blockpos2)).getType().getBlock()).getBaseState().withProperty(plantBlock.getTypeProperty(), randomPlant);
                    // Placement happens only where canPlaceAt accepts the state, and rejected
                    // spots are skipped.
                    if (plantBlock.canPlaceAt(worldIn, blockpos2, plantState)) {
                        worldIn.setBlockState(blockpos2, plantState, 3);
                    }
                }
                else {
                    final BlockState plantState = Blocks2.SKULL.getBaseState().withProperty((Property2)TallGrassBlock.TYPE, ModRegistry.SKULL_B);
                    if (Blocks2.SKULL.canPlaceAt(worldIn, blockpos2, plantState)) {
                        worldIn.setBlockState(blockpos2, plantState, 3);
                    }
                }
            }
        }
    }
}
