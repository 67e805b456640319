/*
 * Renders a PotionThrowingMob with a humanoid model, a helmet layer and one texture built at class
 * load.
 */
package unnamed;

import net.minecraft.util.ThreadSafeBoundList;

public class SpiderRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(ThreadSafeBoundList.H(bcl.H("")));

    public SpiderRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new HumanoidModel(), 0.5F);
        this.addLayer(new HelmetLayer(this));
    }

    /**
     * Narrows the model type for callers; the cast matches the HumanoidModel that the constructor
     * passes.
     */
    @Override
    public HumanoidModel getMainModel()
    {
        return (HumanoidModel)super.getMainModel();
    }

    protected ResourceLocation2 getTexture(PotionThrowingMob entity)
    {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((PotionThrowingMob)entity);
    }
}
