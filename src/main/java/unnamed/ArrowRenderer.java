/*
 * Picks the texture for a variant-bearing mob. A custom name that matches one computed string,
 * once color codes are stripped, wins over everything else; otherwise the entity's variant number
 * selects one of the fixed textures. All texture locations are built once when the class loads.
 * getEntityTexture casts the generic entity to ChargingMob and hands it to getTexture, so only
 * ChargingMob instances may reach this renderer.
 */
package unnamed;

import net.minecraft.client.resources.data.AnimationFrame;

public class ArrowRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE_TYPE_1 = new ResourceLocation2(bmv.e(biv.e("")));
    private static final ResourceLocation2 TEXTURE_TYPE_4 = new ResourceLocation2(bmv.e(biv.e("")));
    private static final ResourceLocation2 TEXTURE_TYPE_99 = new ResourceLocation2(bmv.e(biv.e("")));
    private static final ResourceLocation2 TEXTURE_TYPE_5 = new ResourceLocation2(wg.e(AnimationFrame.H("")));
    private static final ResourceLocation2 TEXTURE_TYPE_3 = new ResourceLocation2(bmv.e(biv.e("")));
    private static final ResourceLocation2 TEXTURE_TYPE_2 = new ResourceLocation2(wg.e(AnimationFrame.H("")));
    private static final ResourceLocation2 NAMED_TEXTURE = new ResourceLocation2(wg.e(AnimationFrame.H("")));
    private static final ResourceLocation2 DEFAULT_TEXTURE = new ResourceLocation2(wg.e(AnimationFrame.H("")));

    public ArrowRenderer(EntityRenderDispatcher2 renderManager, ModelBase2 model, float shadowSize)
    {
        super(renderManager, model, shadowSize);
    }

    protected ResourceLocation2 getTexture(ChargingMob entity)
    {
        // A missing custom name leaves override null, which skips the name check rather than
        // calling equals on it.
        String override = entity.getCustomName() == null ? null : TimeText.stripColorCodes(entity.getCustomName());

        if (override != null && override.equals(bmv.e(biv.e(""))))
        {
            return NAMED_TEXTURE;
        }
        else
        {
            // Only variants 1 to 5 and 99 have their own texture; any other value, for example 0
            // or 6, falls through to DEFAULT_TEXTURE.
            switch (entity.getVariant())
            {
                case 1:
                    return TEXTURE_TYPE_1;

                case 2:
                    return TEXTURE_TYPE_2;

                case 3:
                    return TEXTURE_TYPE_3;

                case 4:
                    return TEXTURE_TYPE_4;

                case 5:
                    return TEXTURE_TYPE_5;

                case 99:
                    return TEXTURE_TYPE_99;

                default:
                    return DEFAULT_TEXTURE;
            }
        }
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((ChargingMob)entity);
    }
}
