/*
 * Renders an AngerableMonster with a held-item layer and a SkeletonHeadLayer, always using one
 * texture built at class load. Both getEntityTexture overloads cast to AngerableMonster, so only
 * that type may reach this renderer.
 */
package unnamed;

import net.minecraft.nbt.CompressedStreamTools;

public class SkeletonRenderer extends RenderScaledMob
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(CompressedStreamTools.e(bry.H("")));

    public SkeletonRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new SkeletonModel(), 0.5F, 1.0F);
        this.addLayer(new HeldItemLayer(this));
        // The renderer passes itself twice: once as the reference the layer keeps in outer, and
        // once as the layer's parent.
        this.addLayer(new SkeletonHeadLayer(this, this));
    }

    protected ResourceLocation2 getTexture(AngerableMonster skeletonType)
    {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return getTexture((AngerableMonster)entity);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(EntityLivingBase3 entity)
    {
        return getTexture((AngerableMonster)entity);
    }
}
