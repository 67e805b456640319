/*
 * An armor layer whose inner and outer models are PlayerArmsModels inflated by 0.5 and 1.0, so
 * that the outer piece sits over the inner one.
 */
package unnamed;

class ZombieArmorLayer extends ArmorLayer
{
    final ZombieRenderer outer;

    ZombieArmorLayer(ZombieRenderer renderer, EntityRendererBase parent)
    {
        super(parent);
        this.outer = renderer;
    }

    @Override
    protected void initModels()
    {
        this.innerModel = new PlayerArmsModel(0.5F, true);
        this.outerModel = new PlayerArmsModel(1.0F, true);
    }
}
