package unnamed;

public class ItemFrameRenderer extends EntityRenderer
{
    protected final Item2 item;
    private final InventoryItemRenderer itemRenderer;

    public ItemFrameRenderer(EntityRenderDispatcher2 renderManager, Item2 item, InventoryItemRenderer itemRenderer)
    {
        super(renderManager);
        this.item = item;
        this.itemRenderer = itemRenderer;
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlState.pushMatrix();
        GlState.translate((float)x, (float)y, (float)z);
        GlState.enableRescaleNormal();
        GlState.scale(0.5F, 0.5F, 0.5F);
        GlState.rotate(-this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
        GlState.rotate(this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
        this.bindTexture(UpdateKind.G);
        ItemStack2 usable = this.getItemStack(entity);
        this.itemRenderer.renderItem(usable);
        GlState.disableRescaleNormal();
        GlState.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return UpdateKind.G;
    }

    public ItemStack2 getItemStack(Entity2 entity)
    {
        return new ItemStack2(this.item, 1, 0);
    }
}
