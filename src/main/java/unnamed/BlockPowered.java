/*
 * Base for pressure-plate-like blocks whose power level lives in the state, read and written by
 * the subclass methods getPowerFromState and withPower, while getInputPower measures the level the
 * position should have now. An entity touching an unpowered plate, or a tick on a powered one,
 * calls updatePower, which stores a changed level, notifies neighbors, plays a sound on each on or
 * off edge and reschedules itself while powered. Strong power goes to every side and weak power
 * only upward. The plate needs a solid face or a fence at pos.south(), and its bounds shrink while
 * pressed.
 */
package unnamed;

import com.pelroza.client.dev.ui.alt.AltManager;

import java.util.Random;

import net.minecraft.util.AxisAlignedBB;

public abstract class BlockPowered extends Block3
{
   protected AxisAlignedBB2 createBoundingBox(BlockPos2 pos) {
      float inset = 0.125F;
      // Inset 0.125 on X and Z and 0.25 high; pos (0,0,0) gives 0.125,0,0.125 to 0.875,0.25,0.875.
      return new AxisAlignedBB2((double)((float)pos.getX() + 0.125F), (double)pos.getY(), (double)((float)pos.getZ() + 0.125F), (double)((float)(pos.getX() + 1) - 0.125F), (double)pos.getY() + 0.25D, (double)((float)(pos.getZ() + 1) - 0.125F));
   }

   @Override
   public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor) {
      // Same support rule as canPlaceBlockAt, applied again whenever a neighbor changes.
      if(!this.canPlaceOn(world, pos.south())) {
         this.dropBlockAsItem(world, pos, state, 0);
         world.setBlockToAir(pos);
      }

   }

   @Override
   public int getWeakPower(SpawnQuery access, BlockPos2 pos, BlockState state, EnumFacing2 side) {
      // Weak power only toward UP, while getStrongPower gives the level to every side.
      return side == EnumFacing2.UP?this.getPowerFromState(state):0;
   }

   protected abstract int getInputPower(World world, BlockPos2 pos);

   @Override
   public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random random) {
   }

   @Override
   public void updateTick(World world, BlockPos2 pos, BlockState state, Random random) {
      if(!world.isRemote) {
         int power = this.getPowerFromState(state);
         // A tick on an unpowered plate does nothing, so random ticks never switch it on.
         if(power > 0) {
            this.updatePower(world, pos, state, power);
         }

      }
   }

   @Override
   public void setBlockBoundsBasedOnState(SpawnQuery access, BlockPos2 pos) {
      this.setBoundsForPower(access.getTile(pos));
   }

   @Override
   public void onEntityCollidedWithBlock(World world, BlockPos2 pos, BlockState state, Entity2 entity) {
      if(!world.isRemote) {
         int power = this.getPowerFromState(state);
         // Only an unpowered plate reacts to a touch; once powered, its scheduled ticks detect
         // when it should turn off.
         if(power == 0) {
            this.updatePower(world, pos, state, power);
         }

      }
   }

   @Override
   public int getStrongPower(SpawnQuery access, BlockPos2 pos, BlockState state, EnumFacing2 side) {
      return this.getPowerFromState(state);
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   protected void notifyNeighbors(World world, BlockPos2 pos) {
      // Notifies around the plate and around pos.south(), so the block it rests on passes the
      // change on.
      world.notifyNeighborsOfStateChange(pos, this);
      world.notifyNeighborsOfStateChange(pos.south(), this);
   }

   @Override
   public int getPowerDelay() {
      return 1;
   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
      return this.canPlaceOn(world, pos.south());
   }

   protected abstract BlockState withPower(BlockState state, int power);

   // stores the new power, plays the click and keeps ticking while pressed
   protected void updatePower(World world, BlockPos2 pos, BlockState state, int oldPower) {
      // oldPower is the level before this call; newPower is what the subclass measures now.
      int newPower = this.getInputPower(world, pos);
      boolean wasPowered = oldPower > 0;
      boolean isPowered = newPower > 0;
      // State, neighbors and rendering are touched only when the level actually changed.
      if(oldPower != newPower) {
         state = this.withPower(state, newPower);
         world.setBlockState(pos, state, 2);
         this.notifyNeighbors(world, pos);
         world.markBlockRangeForRenderUpdate(pos, pos);
      }

      // Sounds fire on edges only: release at pitch 0.5, press at 0.6; no sound while the on/off
      // state stays the same.
      if(!isPowered && wasPowered) {
         world.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.1D, (double)pos.getZ() + 0.5D, IntHashMap2.xorDecodeA(QuadBatch.toSound("")), 0.3F, 0.5F);
      } else if(isPowered && !wasPowered) {
         world.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.1D, (double)pos.getZ() + 0.5D, AxisAlignedBB.e(AltManager.xorDecodeReversed("")), 0.3F, 0.6F);
      }

      if(isPowered) {
         // While pressed it re-checks every tickRate (20) ticks, which is how the plate turns off
         // after entities leave.
         world.scheduleBlockUpdate(pos, this, this.tickRate(world));
      }

   }

   @Override
   public int tickRate(World world) {
      return 20;
   }

   @Override
   public boolean hasComparatorInputOverride() {
      return true;
   }

   @Override
   public void setBlockBoundsForItemRender() {
      float halfWidth = 0.5F;
      float halfHeight = 0.125F;
      float halfDepth = 0.5F;
      // Item form is a full-width slab from 0.375 to 0.625 high.
      this.setBlockBounds(0.0F, 0.375F, 0.0F, 1.0F, 0.625F, 1.0F);
   }

   @Override
   public AxisAlignedBB2 getCollisionBoundingBox(World world, BlockPos2 pos, BlockState state) {
      return null;
   }

   protected abstract int getPowerFromState(BlockState state);

   @Override
   public void onBlockRemoved(World world, BlockPos2 pos, BlockState state) {
      // Only a plate that was giving power needs to tell neighbors it is gone.
      if(this.getPowerFromState(state) > 0) {
         this.notifyNeighbors(world, pos);
      }

      super.onBlockRemoved(world, pos, state);
   }

   protected BlockPowered(Material2 material) {
      super(material);
      this.setCreativeTab(CreativeTab.tabTransport);
      // Random ticks also reach updateTick, which ignores them while unpowered.
      this.setTickRandomly(true);
   }

   protected void setBoundsForPower(BlockState state) {
      boolean powered = this.getPowerFromState(state) > 0;
      float margin = 0.0625F;
      if(powered) {
         // A pressed plate is half as tall, 0.03125 against 0.0625, both inset 0.0625 on X and Z.
         this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.03125F, 0.9375F);
      } else {
         this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.0625F, 0.9375F);
      }

   }

   @Override
   public boolean isNormalCube(SpawnQuery access, BlockPos2 pos) {
      return true;
   }

   private boolean canPlaceOn(World world, BlockPos2 pos) {
      // True when the face at pos is solid or the block there is a BlockFence.
      return !World.isSideSolid(world, pos) && !(world.getTile(pos).getBlock() instanceof BlockFence)?false:true;
   }
}
