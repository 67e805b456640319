/*
 * Implements ItemModelResolver by building a VariantLocation from two decoded strings; the stack
 * passed in plays no part in the result.
 */
package unnamed;

import net.minecraft.event.HoverEvent;
import net.minecraft.pathfinding.PathFinder;

class FlatPresetFactoryD implements ItemModelResolver {

    final InventoryItemRenderer owner;

    FlatPresetFactoryD(InventoryItemRenderer owner) {
        this.owner = owner;
    }

    @Override
    public VariantLocation resolveModel(ItemStack2 stack) {
        return new VariantLocation(TagParseException.xorDecodeEven(PathFinder.H("")), HoverEvent.H(PrioritizedLabel.decodeReversed("")));
    }

}
