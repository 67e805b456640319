/*
 * An armor layer whose inner and outer models are SkeletonModels inflated by 0.5 and 1.0, so that
 * the outer piece sits over the inner one.
 */
package unnamed;

class SkeletonHeadLayer extends ArmorLayer
{
    final SkeletonRenderer outer;

    SkeletonHeadLayer(SkeletonRenderer renderer, EntityRendererBase parent)
    {
        super(parent);
        this.outer = renderer;
    }

    @Override
    protected void initModels()
    {
        this.innerModel = new SkeletonModel(0.5F, true);
        this.outerModel = new SkeletonModel(1.0F, true);
    }
}
