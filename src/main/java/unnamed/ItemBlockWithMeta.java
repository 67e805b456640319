package unnamed;

import com.pelroza.client.dev.ui.alt.AltLoginThread;

public class ItemBlockWithMeta extends BlockItem {
    private final AbstractLeavesBlock variantMap;

    public ItemBlockWithMeta(AbstractLeavesBlock block) {
        super(block);
        variantMap = block;
        setLightOpacity(0);
        setTranslucent(true);
    }

    /**
     * Converts the given ItemStack damage value into a metadata value to be placed in the world when this Item is
     * placed as a Block (mostly used with ItemBlocks).
     */
    @Override
    public int getPowerOutput(int power) {
        return power | 4;
    }

    @Override
    public String getNameWithPrefix(ItemStack2 stack) {
        return super.getFullName() + ResourcePackEntry.xorTextA(AltLoginThread.xorDecode("")) + variantMap.getTreeFeature(stack.getMetadata()).getName();
    }

    @Override
    public int getRenderColor(ItemStack2 item, int meta) {
        return variantMap.getMapColorValue(variantMap.getStateFromMeta(item.getMetadata()));
    }
}
