package unnamed;

/**
 * Like {@link ArmorLayer}, but uses {@link ArmorModel} for the inner and outer armor models.
 */
public class ArmorLayerAlt extends ArmorLayer
{
    public ArmorLayerAlt(EntityRendererBase renderer)
    {
        super(renderer);
    }

    @Override
    protected void initModels()
    {
        innerModel = new ArmorModel(0.5F, 0.0F, true);
        outerModel = new ArmorModel(1.0F, 0.0F, true);
    }
}
