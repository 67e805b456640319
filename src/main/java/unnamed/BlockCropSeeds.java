/*
 * A small crop whose AGE property runs from 0 to 3 and maps one-to-one onto metadata. Random ticks
 * grow it one stage at a time, and the new state is written before it is passed to the superclass
 * tick. It counts as supported only when the block at pos.south() is Registry.cropGround. Its
 * drops come from dropBlockAsItemWithChance, which spawns cropSeeds stacks one at a time.
 */
package unnamed;

import java.util.Random;

public class BlockCropSeeds extends BlockPressurePlateBase {
    /**
     * Values 0 to 3; getMetaFromState returns the value as is and getStateFromMeta reads it back
     * unchanged.
     */
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 3);
     @Override
     public void updateTick(World world, BlockPos2 pos, BlockState state, Random random) {
        int age = ((Integer)state.getValue(AGE)).intValue();
        // Below age 3, each tick has a 1 in 10 chance to grow one stage; at age 3 nothing changes
        // here.
        if(age < 3 && random.nextInt(10) == 0) {
           state = state.withProperty(AGE, Integer.valueOf(age + 1));
           // The updated state is also the one handed to super.updateTick below.
           world.setBlockState(pos, state, 2);
        }
        super.updateTick(world, pos, state, random);
     }

     @Override
     public Block2 getItemDropped(BlockState state, Random random, int fortune) {
        // Works together with getQuantityDropped returning 0; the seed items are spawned by
        // dropBlockAsItemWithChance instead.
        return null;
     }

     @Override
     public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
        // Items are spawned only on the server side.
        if(world.isRemote) {
           return;
        }
        int count = 1;
        // Below age 3 the crop yields one seed. At full age it yields 2 to 4, plus 0 to fortune
        // more; for example, fortune 2 gives 2 to 6 in total.
        if(((Integer)state.getValue(AGE)).intValue() >= 3) {
           count = 2 + world.rand.nextInt(3);
           if(fortune > 0) {
              count += world.rand.nextInt(fortune + 1);
           }
        }
        for(int dropped = 0; dropped < count; ++dropped) {
           // Each seed is spawned as its own stack of one.
           spawnAsEntity(world, pos, new ItemStack2(RegistryEntries.cropSeeds));
        }
     }

     @Override
     public int getMetaFromState(BlockState state) {
        return ((Integer)state.getValue(AGE)).intValue();
     }

     @Override
     public Block2 getItemDropped(World world, BlockPos2 pos) {
        // This overload, keyed by world and position, reports cropSeeds, while the state-based
        // overload reports null.
        return RegistryEntries.cropSeeds;
     }

     @Override
     protected StateDefinition createBlockState() {
        return new StateDefinition(this, AGE);
     }

     @Override
     public int getQuantityDropped(Random random) {
        return 0;
     }

     @Override
     public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(AGE, Integer.valueOf(meta));
     }

     @Override
     public boolean isSupported(World world, BlockPos2 pos, BlockState state) {
        return this.isValidGround(world.getBlockState(pos.south()).getBlock());
     }

     @Override
     protected boolean isValidGround(Block3 ground) {
        return ground == Registry.cropGround;
     }

     protected BlockCropSeeds() {
        // New crops start at age 0 and grow only through random ticks.
        this.setDefaultState(body.getDefaultState().withProperty(AGE, Integer.valueOf(0)));
        this.setTickRandomly(true);
        float halfWidth = 0.5F;
        // With halfWidth 0.5 the bounds span the full block in X and Z (0.0 to 1.0) and a quarter
        // block in height.
        this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.25F, 0.5F + halfWidth);
        // Passing null assigns no creative tab.
        this.setCreativeTab((CreativeTab)null);
     }
}
