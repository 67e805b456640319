/*
 * A soil block topped with fungus. On the server, random ticks either turn it back into plain soil
 * when the space above is dark and covered, or spread it to nearby plain soil when the space above
 * is bright. NEAR_WATER is never stored: metadata is always 0, and getActualState recomputes the
 * property from the block above. It drops whatever plain soil would drop.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.resources.Language;

public class BlockFungus extends Block3 {
    /**
     * Not kept in metadata; getActualState derives it from the block directly above on each call.
     */
    public static final BooleanProperty NEAR_WATER = BooleanProperty.create(EntityRenderDispatcher2.unscrambleText(Language.e("")));
     @Override
     public Block2 getItemDropped(BlockState first, Random second, int third) {
        // Delegates to plain soil (MODE set to SkullType.PLAIN), passing the random source and
        // fortune through unchanged.
        return Registry.soil.getItemDropped(Registry.soil.getDefaultState().withProperty(BlockComparator.MODE, SkullType.PLAIN), second, third);
     }

     @Override
     public int getMetaFromState(BlockState state) {
        return 0;
     }

     @Override
     public void updateTick(World world, BlockPos2 pos, BlockState state, Random random) {
        if(world.isRemote) {
           return;
        }
        // too dark under an opaque block: turn back into plain soil
        if((double)world.getLightLevel(pos.up()) < 4.0D && world.getBlockState(pos.up()).getBlock().getLightOpacity() > 2) {
           world.setBlockState(pos, Registry.soil.getDefaultState().withProperty(BlockComparator.MODE, SkullType.PLAIN));
        } else if((double)world.getLightLevel(pos.up()) >= 9.0D) {
           // bright enough: try to spread onto nearby plain soil
           int attempt = 0;
           // Four independent tries per tick; a target that was already converted fails the soil
           // check on a later try.
           for(; attempt < 4; ++attempt) {
              // X and Z offsets range from -1 to 1 and Y from -3 to 1, so targets reach three
              // blocks below and one block above.
              BlockPos2 target = pos.add2(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
              BlockState targetState = world.getBlockState(target);
              Block3 above = world.getBlockState(target.up()).getBlock();
              // Only plain soil with light of at least 4 above it and a cover of opacity 2 or less
              // converts; these are the same thresholds that revert this block.
              if(targetState.getBlock() == Registry.soil && targetState.getValue(BlockComparator.MODE) == SkullType.PLAIN && (double)world.getLightLevel(target.up()) >= 4.0D && above.getLightOpacity() <= 2) {
                 // Converted blocks take the default state, with NEAR_WATER false until
                 // getActualState recomputes it.
                 world.setBlockState(target, this.getDefaultState());
              }
           }
        }
     }

     @Override
     public void animateTick(World world, BlockPos2 pos, BlockState state, Random random) {
        super.animateTick(world, pos, state, random);
        // Roughly one call in ten spawns a motionless spore particle at a random X/Z position, 1.1
        // above the block's base.
        if(random.nextInt(10) == 0) {
           world.spawnParticle(EnumParticleTypes.SPORE, (double)((float)pos.getX() + random.nextFloat()), (double)((float)pos.getY() + 1.1F), (double)((float)pos.getZ() + random.nextFloat()), 0.0D, 0.0D, 0.0D, new int[0]);
        }
     }

     protected BlockFungus() {
        super(Material2.defaultBiome);
        this.setDefaultState(body.getDefaultState().withProperty(NEAR_WATER, Boolean.valueOf(false)));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTab.tabFood);
     }

     @Override
     protected StateDefinition createBlockState() {
        return new StateDefinition(this, NEAR_WATER);
     }

     @Override
     public BlockState getActualState(BlockState state, SpawnQuery world, BlockPos2 pos) {
        Block3 above = world.getBlockState(pos.up()).getBlock();
        // True when the block above is either still or flowing water.
        return state.withProperty(NEAR_WATER, Boolean.valueOf(above == Registry.water || above == Registry.flowingWater));
     }
}
