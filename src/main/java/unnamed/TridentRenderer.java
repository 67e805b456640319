/*
 * Renders a ColoredSheep with a model and shadow size supplied by the caller, a RainbowLayer on
 * top and one texture built at class load; getEntityTexture casts the entity to ColoredSheep.
 */
package unnamed;

import net.minecraft.client.shader.Framebuffer;

public class TridentRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(cla.H(Framebuffer.H("")));

    public TridentRenderer(EntityRenderDispatcher2 renderManager, ModelBase2 model, float shadowSize)
    {
        super(renderManager, model, shadowSize);
        this.addLayer(new RainbowLayer(this));
    }

    protected ResourceLocation2 getTexture(ColoredSheep entity)
    {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((ColoredSheep)entity);
    }
}
