/*
 * Renders a villager-like mob whose texture follows its profession and whose size depends on
 * whether it is a child. renderModel applies the scale and the matching shadow size, and
 * getEntityTexture picks the texture. An ArmorHeadLayer is attached to the model's head part so
 * that worn head items follow it. getMainModel narrows the model type to CreeperModel, which
 * matches the model the constructor supplies.
 */
package unnamed;

import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.tileentity.MobSpawnerBaseLogic;

public class CreeperRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 DEFAULT_TEXTURE = new ResourceLocation2(cbm.H(EntityJumpHelper.H("")));
    private static final ResourceLocation2 TEXTURE_0 = new ResourceLocation2(MobSpawnerBaseLogic.e(aqd.H("")));
    private static final ResourceLocation2 TEXTURE_1 = new ResourceLocation2(cbm.H(EntityJumpHelper.H("")));
    private static final ResourceLocation2 TEXTURE_2 = new ResourceLocation2(MobSpawnerBaseLogic.e(aqd.H("")));
    private static final ResourceLocation2 TEXTURE_3 = new ResourceLocation2(cbm.H(EntityJumpHelper.H("")));
    private static final ResourceLocation2 TEXTURE_4 = new ResourceLocation2(MobSpawnerBaseLogic.e(aqd.H("")));

    public CreeperRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new CreeperModel(0.0F), 0.5F);
        this.addLayer(new ArmorHeadLayer(this.getMainModel().head));
    }

    @Override
    public CreeperModel getMainModel()
    {
        return (CreeperModel)super.getMainModel();
    }

    protected void preRenderCallback(TradingVillager villager, float partialTicks)
    {
        // Adults are drawn at 0.9375 of model size; a child halves this to 0.46875.
        float scale = 0.9375F;

        // children are drawn at half size with a smaller shadow
        if (villager.getGrowingAge() < 0)
        {
            scale = (float)((double)scale * 0.5D);
            this.shadowSize = 0.25F;
        }
        else
        {
            // Both branches assign shadowSize because the field is shared by every entity this
            // renderer draws; without the reset, an adult drawn after a child would keep the
            // child's 0.25.
            this.shadowSize = 0.5F;
        }

        GlStateManager2.scale(scale, scale, scale);
    }

    protected ResourceLocation2 getTexture(TradingVillager villager)
    {
        // Professions 0 to 4 each map to their own texture; any other value, including a negative
        // one, gets DEFAULT_TEXTURE.
        switch (villager.getProfession())
        {
            case 0:
                return TEXTURE_0;

            case 1:
                return TEXTURE_1;

            case 2:
                return TEXTURE_2;

            case 3:
                return TEXTURE_3;

            case 4:
                return TEXTURE_4;

            default:
                return DEFAULT_TEXTURE;
        }
    }

    @Override
    protected void renderModel(EntityLivingBase2 entity, float partialTicks)
    {
        this.preRenderCallback((TradingVillager)entity, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((TradingVillager)entity);
    }
}
