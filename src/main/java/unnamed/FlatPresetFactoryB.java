/*
 * Resolves an item stack to a VariantLocation built from two decoded strings; the stack argument
 * is never read, so the result does not depend on it.
 */
package unnamed;

import com.pelroza.client.dev.ui.alt.AltManager;

import net.minecraft.network.ServerStatusResponse;
import net.minecraft.util.MouseFilter;

class FlatPresetFactoryB implements ItemModelResolver {

    final InventoryItemRenderer owner;

    @Override
    public VariantLocation resolveModel(ItemStack2 stack) {
        return new VariantLocation(ServerStatusResponse.e(AltManager.xorDecodeReversed("")), MouseFilter.e(ChunkCompileTask.xorDecode("")));
    }

    FlatPresetFactoryB(InventoryItemRenderer owner) {
        this.owner = owner;
    }

}
