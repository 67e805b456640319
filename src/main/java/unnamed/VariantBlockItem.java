/*
 * Block item whose damage value selects a block variant. The name gets a suffix from variantNames
 * when names are set and the damage is in range. The colour comes from the base block's state for
 * that damage. renderAsTile only toggles two display settings in the constructor.
 */
package unnamed;

public class VariantBlockItem extends BlockItem {
   private String[] variantNames;
   private final Block3 baseBlock;

   public VariantBlockItem(Block3 block, boolean renderAsTile) {
      super(block);
      this.baseBlock = block;
      if (renderAsTile) {
         this.setLightOpacity(0);
         this.setTranslucent(true);
      }

   }

   @Override
   public int getPowerOutput(int healSelf) {
      return healSelf;
   }

   @Override
   public String getNameWithPrefix(ItemStack2 stack) {
      // Without names, or for damage outside 0 to length-1, the plain name is used. For example,
      // with three names, damage 5 gets no suffix.
      if (this.variantNames == null) {
         return super.getNameWithPrefix(stack);
      } else {
         int i = stack.getItemDamage();
         return i >= 0 && i < this.variantNames.length ? super.getNameWithPrefix(stack) + SeparatorCodec.decode("") + this.variantNames[i] : super.getNameWithPrefix(stack);
      }
   }

   @Override
   public int getRenderColor(ItemStack2 stack, int pass) {
      return this.baseBlock.getRenderColor(this.baseBlock.getStateFromMeta(stack.getItemDamage()));
   }

   /**
    * Stores the given array itself and returns this for chaining. setSubtypeNames makes the same
    * call.
    */
   public VariantBlockItem setVariantNames(String[] names) {
      this.variantNames = names;
      return this;
   }

   public VariantBlockItem setSubtypeNames(String[] names) { return this.setVariantNames(names); }
}
