/*
 * Maps an item stack to a VariantLocation built from two decoded strings, choosing which return
 * runs by whether PotionItem.hasSpecialFlag accepts the stack's damage value; the owner renderer
 * is only kept as a field.
 */
package unnamed;

import net.minecraft.world.gen.FlatLayerInfo;

class FlatPresetFactoryA implements ItemModelResolver {

    final InventoryItemRenderer owner;

    @Override
    public VariantLocation resolveModel(ItemStack2 stack) {
        if (PotionItem.hasSpecialFlag(stack.getItemDamage())) {
            return new VariantLocation(Timer2.decodeText(ResourceKeys.decode("")), FlatLayerInfo.e(BoundsTracker.unscrambleB("")));
        }
        return new VariantLocation(Timer2.decodeText(ResourceKeys.decode("")), FlatLayerInfo.e(BoundsTracker.unscrambleB("")));
    }

    FlatPresetFactoryA(InventoryItemRenderer owner) {
        this.owner = owner;
    }

}
