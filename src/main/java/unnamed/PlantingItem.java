/*
 * Places a water-surface block from the held item. Using it ray-traces from the player. If the hit
 * block's material is water, its growthStage value is 0 and the position above is air, the
 * registry's lilyPad default state is set on that position above. The item's colour comes from the
 * same block's state for the stack's damage value.
 */
package unnamed;

public class PlantingItem extends VariantBlockItem {
   public PlantingItem(Block3 block) {
      super(block, false);
   }

   @Override
   public int getRenderColor(ItemStack2 stack, int pass) {
      return Registry.lilyPad.getRenderColor(Registry.lilyPad.getStateFromMeta(stack.getItemDamage()));
   }

   @Override
   public ItemStack2 onBlockUpdate(ItemStack2 stack, World heal, PlayerEntity player) {
      RayTraceResult movingobjectposition = this.rayTrace(heal, player, true);
      if (movingobjectposition == null) {
         return stack;
      } else {
         if (movingobjectposition.side == Side.BLOCK) {
            BlockPos2 blockpos = movingobjectposition.getHitVec();
            if (!heal.isBlockModifiable(player, blockpos)) {
               return stack;
            }

            // The permission check is made against the neighbouring position on the hit face, not
            // against the hit block itself.
            if (!player.canUseItemAt(blockpos.offset(movingobjectposition.facing), movingobjectposition.facing, stack)) {
               return stack;
            }

            BlockPos2 blockpos1 = blockpos.up();
            BlockState state = heal.getBlockState(blockpos);
            if (state.getBlock().getMaterial() == Material2.water && (Integer)state.getValue(BlockLiquid.growthStage) == 0 && heal.isAirBlock(blockpos1)) {
               heal.setBlockState(blockpos1, Registry.lilyPad.getDefaultState());
               // Creative-mode players keep the item, and everyone else loses one per placement.
               // The usage stat is recorded in both cases.
               if (!player.abilities.isCreativeMode) {
                  --stack.stackSize;
               }

               player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
            }
         }

         // The same stack is returned whether or not anything was placed, so a caller only sees a
         // placement through stackSize.
         return stack;
      }
   }
}
