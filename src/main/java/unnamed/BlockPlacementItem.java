/*
 * Item for half blocks. Using it on a matching half of the same variant from the open side
 * replaces that half with the activated block, as long as no entity is in the way. Otherwise the
 * neighbouring cell on the clicked side is tried the same way. If neither merges, placement goes
 * through the ordinary BlockItem path. The variant is read from the stack, and item damage is
 * passed through unchanged as metadata.
 */
package unnamed;

public class BlockPlacementItem extends BlockItem {
   /**
    * blockType is the half block that is checked and named by variant; activatedBlock is the block
    * that replaces it on a merge.
    */
   private final SlabBase blockType;
   private final SlabBase activatedBlock;

   public BlockPlacementItem(Block3 block1, SlabBase defaultState, SlabBase activationBlock) {
      super(block1);
      this.blockType = defaultState;
      this.activatedBlock = activationBlock;
      this.setLightOpacity(0);
      this.setTranslucent(true);
   }

   /**
    * The Block3 arguments are cast to SlabBase, so passing any other block type fails here with a
    * ClassCastException.
    */
   public BlockPlacementItem(Block3 block1, Block3 defaultState, Block3 activationBlock) {
      this(block1, (SlabBase) defaultState, (SlabBase) activationBlock);
   }

   @Override
   public int getPowerOutput(int healSelf) {
      return healSelf;
   }

   @Override
   public String getNameWithPrefix(ItemStack2 stack) {
      return this.blockType.getVariantName(stack.getItemDamage());
   }

   @Override
   public boolean onBlockActivatedAt(ItemStack2 damage, final PlayerEntity player, World heal, BlockPos2 pos, EnumFacing2 selfInv, float playerIn, float hitY, float hitZ) {
      if (damage.stackSize == 0) {
         return false;
      } else if (!player.canUseItemAt(pos.offset(selfInv), selfInv, damage)) {
         return false;
      } else {
         Object comparable = this.blockType.getVariant(damage);
         BlockState state = heal.getBlockState(pos);
         if (state.getBlock() == this.blockType) {
            Property2 property = this.blockType.getVariantProperty();
            Comparable comparable1 = state.getValue(property);
            SlabHalf enumorientation = (SlabHalf)state.getValue(SlabBase.half);
            // An in-place merge needs a click on the top of a bottom half or the bottom of a top
            // half, with an identical variant; variants are compared by reference.
            if ((selfInv != EnumFacing2.UP || enumorientation != SlabHalf.BOTTOM) && (selfInv != EnumFacing2.DOWN || enumorientation != SlabHalf.TOP) || comparable1 != comparable) {
               return this.tryCycleState(damage, heal, pos.offset(selfInv), comparable) || super.onBlockActivatedAt(damage, player, heal, pos, selfInv, playerIn, hitY, hitZ);
            }

            // The merged block inherits the variant of the existing half.
            BlockState newState = this.activatedBlock.getDefaultState().withProperty(property, comparable1);
            // The merge happens only if no entity overlaps the new collision box; the stack
            // shrinks only on success, but true is returned either way.
            if (heal.checkNoEntityCollision(this.activatedBlock.getCollisionBoundingBox(heal, pos, newState)) && heal.setBlockState(pos, newState, 3)) {
               heal.playSoundEffect(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, this.activatedBlock.soundType.getPlaceSound(), (this.activatedBlock.soundType.getVolume() + 1.0F) / 2.0F, this.activatedBlock.soundType.getFrequency() * 0.8F);
               --damage.stackSize;
            }

            return true;
         } else {
            // When the clicked block is a different block, the neighbouring cell is tried for a
            // merge before ordinary placement.
            return this.tryCycleState(damage, heal, pos.offset(selfInv), comparable) || super.onBlockActivatedAt(damage, player, heal, pos, selfInv, playerIn, hitY, hitZ);
         }
      }
   }

   @Override
   public boolean placeBlock(World world, BlockPos2 pos, EnumFacing2 side, PlayerEntity player, ItemStack2 stack) {
      // Predicts without changing the world whether use would succeed: true for an in-place merge
      // or a same-variant half in the neighbouring cell.
      BlockPos2 originalPos = pos;
      Property2 property = this.blockType.getVariantProperty();
      Object variant = this.blockType.getVariant(stack);
      BlockState state = world.getBlockState(pos);
      if (state.getBlock() == this.blockType) {
         boolean isTop = state.getValue(SlabBase.half) == SlabHalf.TOP;
         if ((side == EnumFacing2.UP && !isTop || side == EnumFacing2.DOWN && isTop) && variant == state.getValue(property)) {
            return true;
         }
      }

      pos = pos.offset(side);
      BlockState offsetState = world.getBlockState(pos);
      if (offsetState.getBlock() == this.blockType && variant == offsetState.getValue(property)) {
         return true;
      }

      // The original position is passed on because the parent does its own offset.
      return super.placeBlock(world, originalPos, side, player, stack);
   }

   /**
    * Merges a same-variant half at pos into activatedBlock. It returns true whenever the variant
    * matches, even if entity collision or setBlockState stops the merge.
    */
   private boolean tryCycleState(ItemStack2 stack, World heal, BlockPos2 pos, Object value) {
      BlockState state = heal.getBlockState(pos);
      Comparable comparable;
      if (state.getBlock() == this.blockType && (comparable = state.getValue(this.blockType.getVariantProperty())) == value) {
         state = this.activatedBlock.getDefaultState().withProperty(this.blockType.getVariantProperty(), comparable);
         if (heal.checkNoEntityCollision(this.activatedBlock.getCollisionBoundingBox(heal, pos, state)) && heal.setBlockState(pos, state, 3)) {
            heal.playSoundEffect(pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, this.activatedBlock.soundType.getPlaceSound(), (this.activatedBlock.soundType.getVolume() + 1.0F) / 2.0F, this.activatedBlock.soundType.getFrequency() * 0.8F);
            --stack.stackSize;
         }

         return true;
      } else {
         return false;
      }
   }
}
