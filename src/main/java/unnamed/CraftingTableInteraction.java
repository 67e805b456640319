/*
 * Holds a world and position and supplies the menu opened from BlockCraftingTable. createContainer
 * builds a DispenserContainer for that world and position. The display name joins the crafting
 * table's unlocalized name with a suffix string, and createNbt returns that same component.
 */
package unnamed;

import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.entity.boss.BossStatus;
import net.minecraft.optifine.HttpUtils;

public class CraftingTableInteraction implements MenuProvider {

    private final BlockPos2 pos;
    private final World world;

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public String getName()
    {
        // Reports no name; callers needing a label use getTitle or getDisplayName.
        return null;
    }

    @Override
    public String getTitle()
    {
        return ItemModelMesher.e(Height.xorDecodeA(""));
    }

    @Override
    public Menu createContainer(PlayerInventory inventory, PlayerEntity player)
    {
        // The container is tied to the stored world and position, not to the inventory owner.
        return new DispenserContainer(inventory, world, pos);
    }

    public CraftingTableInteraction(World world, BlockPos2 pos)
    {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public Component getDisplayName()
    {
        return new FormattedComponent(new StringBuilder().insert(0, Registry.craftingTable.getUnlocalizedName()).append(BossStatus.H(HttpUtils.e(""))).toString());
    }

    public Component createNbt()
    {
        return this.getDisplayName();
    }
}
