/*
 * Draws an entity as a single item stack facing the camera. It translates to the entity's
 * position, then turns the item toward the viewer at half scale using the render manager's yaw and
 * pitch. The superclass render runs afterwards.
 */
package unnamed;

public class ItemFrameRenderer extends EntityRenderer
{
    protected final Block2 item;
    private final InventoryItemRenderer itemRenderer;

    public ItemFrameRenderer(EntityRenderDispatcher2 renderManager, Block2 item, InventoryItemRenderer itemRenderer)
    {
        super(renderManager);
        this.item = item;
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlStateManager2.pushMatrix();
        GlStateManager2.translate((float)x, (float)y, (float)z);
        GlStateManager2.enableRescaleNormal();
        GlStateManager2.scale(0.5F, 0.5F, 0.5F);
        // Rotating by the negated yaw and then the pitch makes the item face the camera.
        GlStateManager2.rotate(-this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
        this.bindTexture(UpdateKind.G);
        ItemStack2 usable = this.getItemStack(entity);
        this.itemRenderer.renderItem(usable);
        GlStateManager2.disableRescaleNormal();
        GlStateManager2.popMatrix();
        // Runs after the pop, so the superclass draws without this method's transform.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return UpdateKind.G;
    }

    public ItemStack2 getItemStack(Entity2 entity)
    {
        // A new stack of count 1 and damage 0 of the configured item is built on each call.
        return new ItemStack2(this.item, 1, 0);
    }
}
