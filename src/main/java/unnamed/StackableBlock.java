/*
 * Item for a block that grows in layers. Clicking an existing layer block, or the block beside the
 * clicked face, raises its layers property by one instead of placing a new block. It falls back to
 * ordinary BlockItem placement when no layer can be added.
 */
package unnamed;

public class StackableBlock extends BlockItem {
   public StackableBlock(Block3 block1) {
      super(block1);
      this.setLightOpacity(0);
      this.setTranslucent(true);
   }

   @Override
   public int getPowerOutput(int healSelf) {
      return healSelf;
   }

   @Override
   public boolean onBlockActivatedAt(ItemStack2 damage, final PlayerEntity player, World heal, BlockPos2 pos, EnumFacing2 selfInv, float playerIn, float hitY, float hitZ) {
      // An empty stack never places anything.
      if (damage.stackSize == 0) {
         return false;
      } else if (!player.canUseItemAt(pos, selfInv, damage)) {
         return false;
      } else {
         BlockState state = heal.getBlockState(pos);
         Block3 block = state.getBlock();
         // unless the top of a layer block was clicked, look at the neighbouring position
         if (block != this.block && selfInv != EnumFacing2.UP) {
            pos = pos.offset(selfInv);
            state = heal.getBlockState(pos);
            block = state.getBlock();
         }

         if (block == this.block) {
            int i = (Integer)state.getValue(BlockSnowLayer.layers);
            // Only counts up to 7 grow, so the result is at most 8. For example, 3 becomes 4,
            // while 8 goes on to normal placement.
            if (i <= 7) {
               BlockState newState = state.withProperty(BlockSnowLayer.layers, Integer.valueOf(i + 1));
               // The taller shape must not overlap any entity. The block is then set with flag 2,
               // and on success the place sound plays at the block centre with volume (v+1)/2 and
               // pitch scaled by 0.8.
               if (heal.checkNoEntityCollision(this.block.getCollisionBoundingBox(heal, pos, newState)) && heal.setBlockState(pos, newState, 2)) {
                  heal.playSoundEffect(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, this.block.soundType.getPlaceSound(), (this.block.soundType.getVolume() + 1.0F) / 2.0F, this.block.soundType.getFrequency() * 0.8F);
                  // One item is used per added layer, with no creative-mode check.
                  --damage.stackSize;
                  return true;
               }
            }
         }

         // Reached when the target is not this block, is already full, or the update failed. pos
         // may already be the offset position at this point.
         return super.onBlockActivatedAt(damage, player, heal, pos, selfInv, playerIn, hitY, hitZ);
      }
   }
}
