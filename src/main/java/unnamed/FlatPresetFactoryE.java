/*
 * Resolves every stack to a VariantLocation made from two decoded strings, ignoring the stack; the
 * owning InventoryItemRenderer is only held as a field.
 */
package unnamed;

import net.minecraft.client.shader.ShaderLoader;
import net.minecraft.optifine.FileUploadThread;

class FlatPresetFactoryE implements ItemModelResolver {

    final InventoryItemRenderer owner;

    FlatPresetFactoryE(InventoryItemRenderer owner) {
        this.owner = owner;
    }

    @Override
    public VariantLocation resolveModel(ItemStack2 stack) {
        return new VariantLocation(ShaderLoader.H(VillagePieces2.xorDecodeSwap("")), FileUploadThread.H(ChunkSerializer.xorDecodeC("")));
    }

}
