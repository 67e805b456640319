/*
 * Turns one blank item into a new FILLED_MAP whose damage is a fresh id from the world. It
 * registers MapData named from that id, centred on the player at scale 0 in the player's
 * dimension.
 */
package unnamed;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.client.util.JsonException;
import net.minecraft.entity.ai.EntityLookHelper;

public class ItemMap extends ItemAxe2
{
    protected ItemMap() {
        this.setMaterial(CreativeTab.tabSearch);
    }
    @Override
    public ItemStack2 onBlockUpdate(final ItemStack2 stack, final World world, final PlayerEntity player) {
        final ItemStack2 itemStack = new ItemStack2(RegistryEntries.FILLED_MAP, 1, world.getUniqueDataId(JsonException.H(GuiUtilRenderComponents.e(""))));
        final String s = EntityLookHelper.e(EntityLookHelper.H("")) + itemStack.getItemDamage();
        final MapData mapData = new MapData(s);
        world.setData(s, mapData);
        mapData.scale = 0;
        mapData.setCenter(player.posX, player.posZ, mapData.scale);
        mapData.dimension = (byte)world.provider.getDimensionId();
        mapData.enable();
        // When the last item is used, the new map replaces the held stack; otherwise a copy goes
        // into the inventory, or the map is dropped if addItem fails.
        if (--stack.stackSize <= 0) {
            return itemStack;
        }
        if (!player.inventory.addItem(itemStack.copy())) {
            player.dropItem(itemStack, false);
        }
        player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
        return stack;
    }
}
