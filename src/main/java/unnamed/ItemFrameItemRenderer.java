/*
 * Supplies the item stack drawn for a thrown potion: one potion-registry item whose damage value
 * is copied from the entity, so the drawn stack follows that potion's damage value.
 */
package unnamed;

public class ItemFrameItemRenderer extends ItemFrameRenderer
{
    public ItemFrameItemRenderer(EntityRenderDispatcher2 renderManager, InventoryItemRenderer itemRenderer)
    {
        super(renderManager, RegistryEntries.POTION, itemRenderer);
    }

    public ItemStack2 getPotionStack(ThrownPotion potion)
    {
        return new ItemStack2(this.item, 1, potion.getPotionDamage());
    }

    @Override
    public ItemStack2 getItemStack(Entity2 entity)
    {
        return this.getPotionStack((ThrownPotion)entity);
    }
}
