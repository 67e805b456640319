/*
 * Renders a Spider with a spider model, a 1.0 shadow, a BrightLayer and one texture built at class
 * load. Both generic overrides cast to Spider and forward, and during death the body tilts up to
 * 180 degrees.
 */
package unnamed;

import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class WitherRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(ExtendedBlockStorage.e(aib.e("")));

    public WitherRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new SpiderModel(), 1.0F);
        this.addLayer(new BrightLayer(this));
    }

    protected float getDeathMaxRotation(Spider entity)
    {
        return 180.0F;
    }

    protected ResourceLocation2 getTexture(Spider entity)
    {
        return TEXTURE;
    }

    @Override
    protected float getDeathMaxRotation(EntityLivingBase2 entity)
    {
        return this.getDeathMaxRotation((Spider)entity);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((Spider)entity);
    }
}
