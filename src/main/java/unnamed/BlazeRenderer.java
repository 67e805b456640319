/*
 * Renders a slime whose size sets both its scale and its shadow, with a gel layer on top. Every
 * doRender overload funnels into doRenderSlime, which resizes the shadow before handing off to the
 * base render, and renderModel applies the squish scale. The texture is fixed and built once at
 * class load.
 */
package unnamed;

import com.pelroza.client.dev.event.EventManager;

public class BlazeRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(EventManager.e(cix.H("")));

    public BlazeRenderer(EntityRenderDispatcher2 renderManager, ModelBase2 model, float shadowSize)
    {
        super(renderManager, model, shadowSize);
        this.addLayer(new SlimeGelLayer(this));
    }

    protected void applySquishScale(Slime slime, float partialTicks)
    {
        float size = (float)slime.getSlimeSize();
        // Squish is interpolated between the previous and current amount, then damped by size;
        // e.g. size 2, amounts 0 and 0.4, and partialTicks 0.5 give 0.2 / 2 = 0.1.
        float squish = (slime.prevSquishAmount + (slime.squishAmount - slime.prevSquishAmount) * partialTicks) / (size * 0.5F + 1.0F);
        float inverse = 1.0F / (squish + 1.0F);
        // With squish 0.1 the inverse is about 0.909, so x and z scale by about 1.82 and y by 1.1
        // * 2 = 2.2: the body grows taller as it narrows.
        GlStateManager2.scale(inverse * size, 1.0F / inverse * size, inverse * size);
    }

    protected ResourceLocation2 getTexture(Slime slime)
    {
        return TEXTURE;
    }

    public void doRenderSlime(Slime slime, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // shadowSize is a shared field, so it is reset on each call; size 4 gives a shadow of 1.0.
        this.shadowSize = 0.25F * (float)slime.getSlimeSize();
        super.doRender(slime, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected void renderModel(EntityLivingBase2 entity, float partialTicks)
    {
        this.applySquishScale((Slime)entity, partialTicks);
    }

    @Override
    public void doRender(EntityLivingBase2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderSlime((Slime)entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public void doRender(EntityLivingBase3 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderSlime((Slime)entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((Slime)entity);
    }

    @Override
    public void doRender(Entity2 slime, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderSlime((Slime)slime, x, y, z, entityYaw, partialTicks);
    }
}
