/*
 * Gives a VariantLocation built from two decoded strings for whatever stack it is handed, without
 * reading the stack itself.
 */
package unnamed;

import net.minecraft.client.renderer.culling.ClippingHelper;

class FlatPresetFactoryC implements ItemModelResolver {

    final InventoryItemRenderer owner;

    @Override
    public VariantLocation resolveModel(ItemStack2 stack) {
        return new VariantLocation(Slot2.decodeStringForward(PatternRecipes.decodeText("")), ClippingHelper.H(MapGenBase2.decode("")));
    }

    FlatPresetFactoryC(InventoryItemRenderer owner) {
        this.owner = owner;
    }

}
