/*
 * Defines a redstone diode block whose integer CHARGES setting (1 to 4) sets its delay, and whose
 * ACTIVE flag tracks whether it is locked. Right-clicking with edit rights cycles CHARGES. The
 * diode base class switches between a powered and an unpowered registry block, and each switch
 * carries over facing, charges and active, so settings survive power changes. Facing and charges
 * are packed into metadata. ACTIVE is not stored and is recomputed from input power.
 */
package unnamed;

import com.pelroza.client.dev.Protection;

import java.util.Random;

import net.minecraft.item.crafting.RecipesIngots;

public class BlockCharger extends BlockRedstoneDiode {

   /**
    * The inclusive range 1 to 4 is what cycling and the metadata packing depend on.
    */
   public static final IntegerProperty CHARGES = IntegerProperty.create(NameDecoder.decode(Protection.scrambleString("")), 1, 4);
   public static final BooleanProperty ACTIVE = BooleanProperty.create(StringWrapper.wrapVal(RecipesIngots.H("")));

   @Override
   public void randomDisplayTick2(World world, BlockPos2 pos, BlockState state, Random rand) {
      // Only the powered variant emits particles.
      if(!this.powered) {
         return;
      }
      EnumFacing2 direction = state.getValue(FACING);
      // Each coordinate is centred in the block (y at 0.4) and jittered by up to plus or minus
      // 0.1.
      double x = (double)((float)pos.getX() + 0.5F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
      double y = (double)((float)pos.getY() + 0.4F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
      double z = (double)((float)pos.getZ() + 0.5F) + (double)(rand.nextFloat() - 0.5F) * 0.2D;
      // Half the time the particle is pushed 5/16 backward along the facing. Otherwise it is
      // pushed forward by (2*charges-1)/16, e.g. charges 3 gives 5/16 = 0.3125.
      float f4 = -5.0F;
      if(rand.nextBoolean()) {
         f4 = (float)(2 * state.getValue(CHARGES) - 1);
      }

      f4 /= 16.0F;
      double d3 = (double)(f4 * (float)direction.getXOffset());
      double d4 = (double)(f4 * (float)direction.getZOffset());
      world.spawnParticle(EnumParticleTypes.REDSTONE, x + d3, y, z + d4, 0.0D, 0.0D, 0.0D, new int[0]);
   }

   @Override
   protected int getDelayForState(BlockState state) {
      // Gives delays of 2, 4, 6 or 8 for charges 1 to 4.
      return state.getValue(CHARGES) * 2;
   }

   protected BlockCharger(boolean powered) {
      super(powered);
      this.setDefaultState(this.blockState.getBaseState().withProperty(FACING, EnumFacing2.NORTH).withProperty(CHARGES, Integer.valueOf(1)).withProperty(ACTIVE, Boolean.valueOf(false)));
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
      if(!player.abilities.allowEdit) {
         return false;
      } else {
         // cycleProperty wraps from 4 back to 1. Flag 3 combines a block update with a client
         // notification.
         world.setBlockState(pos, state.cycleProperty(CHARGES), 3);
         return true;
      }
   }

   @Override
   protected BlockState getUnpoweredState(BlockState unpoweredState) {
      Integer layers = unpoweredState.getValue(CHARGES);
      Boolean lit = unpoweredState.getValue(ACTIVE);
      EnumFacing2 direction = unpoweredState.getValue(FACING);
      // Copies every property so the replacement block keeps the same configuration.
      return Registry.UNPOWERED_CHARGER.getDefaultState().withProperty(FACING, direction).withProperty(CHARGES, layers).withProperty(ACTIVE, lit);
   }

   @Override
   protected BlockState getPoweredState(BlockState poweredState) {
      Integer layers = poweredState.getValue(CHARGES);
      Boolean lit = poweredState.getValue(ACTIVE);
      EnumFacing2 direction = poweredState.getValue(FACING);
      return Registry.POWERED_CHARGER.getDefaultState().withProperty(FACING, direction).withProperty(CHARGES, layers).withProperty(ACTIVE, lit);
   }

   @Override
   public boolean isLocked(SpawnQuery world, BlockPos2 pos, BlockState state) {
      // Locked whenever getInputPower reports any power above zero.
      return this.getInputPower(world, pos, state) > 0;
   }

   @Override
   protected boolean isSignalBlock(Block3 blockIn) {
      return isTorchBlock(blockIn);
   }

   @Override
   public Block2 getItemDropped(BlockState state, Random rand, int fortune) {
      return RegistryEntries.CHARGER;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Charges come from the bits above the low two, e.g. meta 9 gives 1 + (9 >> 2) = 3. ACTIVE
      // always starts false because it is not stored.
      return this.getDefaultState().withProperty(FACING, EnumFacing2.fromHorizontalIndex(meta)).withProperty(ACTIVE, Boolean.valueOf(false)).withProperty(CHARGES, Integer.valueOf(1 + (meta >> 2)));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      // facing in the low two bits, charges - 1 above them
      int i = 0;
      i |= state.getValue(FACING).getHorizontalIndex();
      // Subtraction binds tighter than the shift, so this is (charges-1) << 2. For example,
      // charges 4 with facing index 1 gives 12 | 1 = 13.
      i |= state.getValue(CHARGES) - 1 << 2;
      return i;
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, FACING, CHARGES, ACTIVE);
   }

   @Override
   public Block2 getRenderType(World world, BlockPos2 pos) {
      return RegistryEntries.CHARGER;
   }

   @Override
   public void onBlockAdded2(World world, BlockPos2 pos, BlockState state) {
      super.onBlockAdded2(world, pos, state);
      // Neighbours are told of the new block after the base class finishes adding it.
      this.notifyNeighbors(world, pos, state);
   }

   @Override
   public BlockState updatePowered(BlockState state, SpawnQuery worldIn, BlockPos2 pos) {
      // Refreshes ACTIVE from the current lock state and leaves the other properties as they are.
      return state.withProperty(ACTIVE, Boolean.valueOf(this.isLocked(worldIn, pos, state)));
   }
}
