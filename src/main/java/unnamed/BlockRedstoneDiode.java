/*
 * Shared logic for two-state redstone diode blocks. Each instance is fixed as powered or
 * unpowered, and subclasses supply the matching states and delays through getPoweredState,
 * getUnpoweredState and getDelayForState. Input is read from the block on the FACING side, and
 * strong and weak output both go only to the side equal to FACING. On a neighbour change,
 * checkTickOnNeighbor schedules a tick when the powered flag disagrees with the input and none is
 * pending; updateTick then swaps the state. If the support check fails, the block drops and
 * notifies all six neighbours.
 */
package unnamed;

import java.util.Random;

public abstract class BlockRedstoneDiode extends BlockStairs {
   protected final boolean powered;

   /**
    * Takes the larger of the two signals from the left and right of FACING; e.g. 4 on the left and
    * 9 on the right gives 9.
    */
   protected int getMaxSideInput(SpawnQuery access, BlockPos2 pos, BlockState state) {
      EnumFacing2 facing = (EnumFacing2)state.getValue(FACING);
      EnumFacing2 left = facing.rotateCounterClockwise();
      EnumFacing2 right = facing.rotateClockwise();
      return Math.max(this.getPowerOnSide(access, pos.offset(left), left), this.getPowerOnSide(access, pos.offset(right), right));
   }

   @Override
   public boolean canProvidePower() {
      return false;
   }

   public boolean isSameDiode(Block3 block) {
      return block == this.getUnpoweredState(this.getDefaultState()).getBlock() ||
            block == this.getPoweredState(this.getDefaultState()).getBlock();
   }

   @Override
   public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, EntityLivingBase2 placer,
                               ItemStack2 stack) {
      // A block placed already receiving input schedules its first update one tick later.
      if (this.hasInputSignal(world, pos, state))
         world.scheduleBlockUpdate(pos, this, 1);
   }

   protected int getDelayTicks(SpawnQuery access, BlockPos2 pos, BlockState state) {
      return 15;
   }

   @Override
   public void onBlockAdded(World world, BlockPos2 pos, BlockState state) {
      this.notifyOppositeNeighbor(world, pos, state);
   }

   @Override
   public int getWeakPower(SpawnQuery access, BlockPos2 pos, BlockState state, EnumFacing2 side) {
      return this.getStrongPower(access, pos, state, side);
   }

   @Override
   public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor) {
      // The support check looks at the block at pos.south(); without a solid top there, the block
      // drops, becomes air and notifies every neighbour of each of the six adjacent positions.
      if (this.canStayOn(world, pos)) {
         this.checkTickOnNeighbor(world, pos, state);
      } else {
         this.dropBlockAsItem(world, pos, state, 0);
         world.setBlockToAir(pos);
         EnumFacing2[] directions;
         int count = (directions = EnumFacing2.values()).length;
         int index = 0;

         for (; index < count; ++index) {
            EnumFacing2 direction = directions[index];
            world.notifyNeighbors(pos.offset(direction), this);
         }

      }
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY,
                                           float hitZ, int meta, EntityLivingBase2 placer) {
      // Faces opposite the placer's horizontal facing.
      return this.getDefaultState().withProperty(FACING, placer.getHorizontalFacing().getOpposite());
   }

   public boolean isLocked(SpawnQuery access, BlockPos2 pos, BlockState state) {
      return false;
   }

   @Override
   public void updateTick(World world, BlockPos2 pos, BlockState state, Random random) {
      if (!this.isLocked(world, pos, state)) {
         boolean hasInput = this.hasInputSignal(world, pos, state);
         // A powered block with no input switches to getPoweredState(state); an unpowered one
         // switches to getUnpoweredState(state), and with no input another update is scheduled
         // after getDelay ticks at priority -1.
         if (this.powered && !hasInput) {
            world.setBlockState(pos, this.getPoweredState(state), 2);
         } else if (!this.powered) {
            world.setBlockState(pos, this.getUnpoweredState(state), 2);
            if (!hasInput)
               world.scheduleBlockUpdateWithPriority(pos, this.getUnpoweredState(state).getBlock(),
                     this.getDelay(state), -1);
         }

      }
   }

   @Override
   public boolean canConnectTo(SpawnQuery access, BlockPos2 pos, EnumFacing2 side) {
      // Connects on the four horizontal sides and never on up or down.
      return side.getAxis() == EnumAxis.Y ? false : true;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public boolean isSignalSource() {
      return true;
   }

   @Override
   public BlockRenderLayer getBlockLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   protected void checkTickOnNeighbor(World world, BlockPos2 pos, BlockState state) {
      if (!this.isLocked(world, pos, state)) {
         boolean hasInput = this.hasInputSignal(world, pos, state);
         // Acts only on a mismatch between the powered flag and the input, and never queues a
         // second update while one is pending. A repeater behind pointing another way gets -3, a
         // powered block -2, and any other case -1.
         if ((this.powered && !hasInput || !this.powered && hasInput) && !world.isUpdateScheduled(pos, this)) {
            // lower values get scheduled ahead of the default priority
            int priority = -1;
            if (this.isOppositeSidePowered(world, pos, state)) {
               priority = -3;
            } else if (this.powered) {
               priority = -2;
            }

            world.scheduleBlockUpdateWithPriority(pos, this, this.getDelayForState(state), priority);
         }

      }
   }

   protected abstract BlockState getUnpoweredState(BlockState state);

   protected int getDelay(BlockState state) {
      return this.getDelayForState(state);
   }

   @Override
   public int getStrongPower(SpawnQuery access, BlockPos2 pos, BlockState state, EnumFacing2 side) {
      // Outputs 0 unless powered; otherwise getDelayTicks (15 here) on the FACING side only and 0
      // on every other side.
      if (!this.isPoweredState(state))
         return 0;
      else
         return state.getValue(FACING) == side ? this.getDelayTicks(access, pos, state) : 0;
   }

   protected abstract int getDelayForState(BlockState state);

   public boolean canStayOn(World world, BlockPos2 pos) {
      // Same support rule as canPlaceBlockAt: the block at pos.south() must have a solid top
      // surface.
      return World.hasSolidTopSurface(world, pos.south()) ? true : false;
   }

   @Override
   public void onBlockDestroyedByPlayer(World world, BlockPos2 pos, BlockState state) {
      // Only a powered block notifies all six neighbouring positions on removal, so blocks fed by
      // its output can update.
      if (this.powered) {
         EnumFacing2[] directions;
         int count = (directions = EnumFacing2.values()).length;
         int index = 0;

         for (; index < count; ++index) {
            EnumFacing2 direction = directions[index];
            world.notifyNeighbors(pos.offset(direction), this);
         }
      }

      super.onBlockDestroyedByPlayer(world, pos, state);
   }

   protected void notifyOppositeNeighbor(World world, BlockPos2 pos, BlockState state) {
      EnumFacing2 facing = (EnumFacing2)state.getValue(FACING);
      // Notifies the block behind, then that block's neighbours except toward FACING, which is
      // this block's own position.
      BlockPos2 behind = pos.offset(facing.getOpposite());
      world.notifyBlock(behind, this);
      world.notifyNeighborsExcept(behind, this, facing);
   }

   protected BlockRedstoneDiode(boolean powered) {
      super(Material2.CIRCUITS);
      this.powered = powered;
      // Bounds are full width and 0.125 high, a thin slab on the floor of the cell.
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
   }

   protected boolean isPoweredState(BlockState state) {
      return this.powered;
   }

   public static boolean isTorchBlock(Block3 block) {
      // True when the block matches either repeater variant, powered or unpowered.
      return !Blocks2.UNPOWERED_REPEATER.isSameDiode(block) && !Blocks2.POWERED_REPEATER.isSameDiode(block) ? false : true;
   }

   @Override
   public boolean canConnectToBlock(Block3 block) {
      return this.isSameDiode(block);
   }

   protected int getPowerOnSide(SpawnQuery access, BlockPos2 pos, EnumFacing2 side) {
      BlockState state = access.getBlockState(pos);
      Block3 block = state.getBlock();
      if (this.isSignalBlock(block)) {
         // Non-signal blocks give 0; redstone wire gives its POWER value, and any other signal
         // source gives access.countByType(pos, side).
         return block == Blocks2.REDSTONE_WIRE ? ((Integer)state.getValue(RedstoneWire.POWER)).intValue() : access.countByType(pos, side);
      } else {
         return 0;
      }
   }

   protected boolean hasInputSignal(World world, BlockPos2 pos, BlockState state) {
      int strength = this.getInputStrength(world, pos, state);
      return strength > 0;
   }

   @Override
   public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random random) {
   }

   protected boolean isSignalBlock(Block3 block) {
      return block.isSignalSource();
   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
      return World.hasSolidTopSurface(world, pos.south()) ? super.canPlaceBlockAt(world, pos) : false;
   }

   protected abstract BlockState getPoweredState(BlockState state);

   protected int getInputStrength(World world, BlockPos2 pos, BlockState state) {
      EnumFacing2 facing = (EnumFacing2)state.getValue(FACING);
      BlockPos2 inputPos = pos.offset(facing);
      // Full strength (15 or more) returns at once; otherwise the result is the larger of the
      // direct power and a redstone wire's POWER, e.g. 3 and 7 give 7.
      int power = world.getRedstonePower(inputPos, facing);
      if (power >= 15)
         return power;
      else {
         BlockState inputState = world.getBlockState(inputPos);
         return Math.max(power,
               inputState.getBlock() == Blocks2.REDSTONE_WIRE ? ((Integer)inputState.getValue(RedstoneWire.POWER)).intValue() : 0);
      }
   }

   public boolean isOppositeSidePowered(World world, BlockPos2 pos, BlockState state) {
      EnumFacing2 opposite = ((EnumFacing2)state.getValue(FACING)).getOpposite();
      BlockPos2 behind = pos.offset(opposite);
      // True only when the block behind is a repeater whose FACING differs from this block's
      // opposite direction; any other block gives false.
      return isTorchBlock(world.getBlockState(behind).getBlock()) ? world
            .getBlockState(behind).getValue(FACING) != opposite : false;
   }

   public boolean isAssociated(Block3 block) {
      return this.isSameDiode(block);
   }

   protected boolean isRepeaterMode(BlockState state) {
      return this.isPoweredState(state);
   }

   // the names the comparator and repeater use for the side input and for notifying the block in front
   protected int getInputPower(SpawnQuery access, BlockPos2 pos, BlockState state) {
      return this.getMaxSideInput(access, pos, state);
   }

   protected void notifyFacingNeighbor(World world, BlockPos2 pos, BlockState state) {
      this.notifyOppositeNeighbor(world, pos, state);
   }

   protected void notifyNeighbors(World world, BlockPos2 pos, BlockState state) {
      this.notifyOppositeNeighbor(world, pos, state);
   }
}
