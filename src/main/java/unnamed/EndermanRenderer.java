/*
 * Renders a WitchEntity with a held-item layer, a slight shrink and an upward model offset. All
 * three doRender overloads funnel into doRenderEnderman, which updates the shared model's carry
 * flag before the base render draws it. renderModel applies a fixed 0.9375 scale, and
 * translateModel lifts the model by 0.1875.
 */
package unnamed;

import net.minecraft.optifine.CacheLocalByte;

public class EndermanRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(btv.e(CacheLocalByte.e("")));

    public EndermanRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new EndermanModel(0.0F), 0.5F);
        this.addLayer(new HeldItemRenderer(this));
    }

    protected void applyScale(WitchEntity entity, float partialTicks)
    {
        GlStateManager2.scale(0.9375F, 0.9375F, 0.9375F);
    }

    protected ResourceLocation2 getTexture(WitchEntity entity)
    {
        return TEXTURE;
    }

    public void doRenderEnderman(WitchEntity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // mainModel is a single instance shared by every entity this renderer draws, so
        // carryingBlock must be set on each call; otherwise one entity's held state would carry
        // over to the next.
        EndermanModel model = (EndermanModel)this.mainModel;
        // The flag is true whenever the entity reports a default item, and false when that item is
        // null.
        model.carryingBlock = entity.getDefaultItem() != null;
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public void doRender(EntityLivingBase2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderEnderman((WitchEntity)entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((WitchEntity)entity);
    }

    @Override
    public void doRender(EntityLivingBase3 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderEnderman((WitchEntity)entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public void translateModel()
    {
        GlStateManager2.translate(0.0F, 0.1875F, 0.0F);
    }

    @Override
    protected void renderModel(EntityLivingBase2 entity, float scale)
    {
        this.applyScale((WitchEntity)entity, scale);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderEnderman((WitchEntity)entity, x, y, z, entityYaw, partialTicks);
    }
}
