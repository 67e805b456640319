/*
 * Result slot of the anvil menu. It never accepts placed items and gives out the result only when
 * the price can be paid. When the result is taken, it charges the price, uses up the inputs and
 * may damage the anvil block.
 */
package unnamed;

class AnvilOutputSlot extends ItemSlot {

   final AnvilContainer repairContainer;
   final World world;
   final BlockPos2 pos;


   @Override
   public boolean isItemValid(ItemStack2 stack) {
      return false;
   }

   @Override
   public boolean canTakeStack(PlayerEntity playerIn) {
      // The price is paid from foodLevel unless abilities.needsNewTarget is set; a cost of 0 means
      // there is no valid result, so nothing can be taken.
      return (playerIn.abilities.needsNewTarget || playerIn.foodLevel >= this.repairContainer.maximumCost) && this.repairContainer.maximumCost > 0 && this.hasStack();
   }

   @Override
   public void onSlotUpdate(PlayerEntity playerIn, ItemStack2 stack) {
      if(!playerIn.abilities.needsNewTarget) {
         playerIn.addFood(-this.repairContainer.maximumCost);
      }

      // The first input is always used up; the second loses materialCount items after a material
      // repair, and otherwise the slot is cleared entirely.
      this.repairContainer.inputInventory.insertAt(0, (ItemStack2)null);
      if(this.repairContainer.materialCount > 0) {
         ItemStack2 itemstack = this.repairContainer.inputInventory.getItem(1);
         if(itemstack != null && itemstack.stackSize > this.repairContainer.materialCount) {
            itemstack.stackSize -= this.repairContainer.materialCount;
            this.repairContainer.inputInventory.insertAt(1, itemstack);
         } else {
            this.repairContainer.inputInventory.insertAt(1, (ItemStack2)null);
         }
      } else {
         this.repairContainer.inputInventory.insertAt(1, (ItemStack2)null);
      }

      // Reset only after charging, because the price above was read from this field.
      this.repairContainer.maximumCost = 0;
      BlockState iblockstate = this.world.getBlockState(this.pos);
      // On the server only, outside needsNewTarget, there is a 12% chance per use that the layers
      // value rises by one; past 2, the anvil block is removed instead.
      if(!playerIn.abilities.needsNewTarget && !this.world.isRemote && iblockstate.getBlock() == Blocks2.ANVIL && playerIn.getRandom().nextFloat() < 0.12F) {
         int l = ((Integer)iblockstate.getValue(BlockDirectional.layers)).intValue();
         ++l;
         if(l > 2) {
            this.world.setBlockToAir(this.pos);
            this.world.playEvent(1020, this.pos, 0);
         } else {
            this.world.setBlockState(this.pos, iblockstate.withProperty(BlockDirectional.layers, Integer.valueOf(l)), 2);
            this.world.playEvent(1021, this.pos, 0);
         }
      } else if(!this.world.isRemote) {
         this.world.playEvent(1021, this.pos, 0);
      }

   }

   AnvilOutputSlot(AnvilContainer container, ItemContainer itemContainer, int slotNum, int x, int y, World world, BlockPos2 pos) {
      super(itemContainer, slotNum, x, y);
      this.repairContainer = container;
      this.world = world;
      this.pos = pos;
   }
}
