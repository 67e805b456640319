/*
 * Renders a WitherBoss with a glint layer, shrinking it and blinking its texture while an
 * invulnerability timer runs. Every doRender overload funnels into doRenderWither, which calls
 * RenderStats.setup before the base render. renderModel sets the scale, and getEntityTexture picks
 * the texture from the same timer.
 */
package unnamed;

import net.minecraft.optifine.RangeInt;
import net.minecraft.realms.RealmsScreen;

public class SlimeRenderer2 extends LivingEntityRenderer
{
    private static final ResourceLocation2 INVULNERABLE_TEXTURE = new ResourceLocation2(RangeInt.H(ctz.H("")));
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(bek.H(RealmsScreen.D("")));

    public SlimeRenderer2(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new WitherModel(0.0F), 1.0F);
        this.addLayer(new GlintRenderer(this));
    }

    protected void applyInvulScale(WitherBoss wither, float partialTicks)
    {
        float scale = 2.0F;
        int invulTime = wither.getInvulTime();

        if (invulTime > 0)
        {
            // At timer 220 and partialTicks 0 the scale is 2 - 0.5 = 1.5, and it grows back toward
            // 2 as the timer runs down.
            scale -= ((float)invulTime - partialTicks) / 220.0F * 0.5F;
        }

        GlStateManager2.scale(scale, scale, scale);
    }

    protected ResourceLocation2 getTexture(WitherBoss wither)
    {
        int invulTime = wither.getInvulTime();
        // Above 80 ticks the invulnerable texture always shows. Below that it alternates every
        // five ticks: 60 (60 / 5 = 12, even) shows it, while 55 (11, odd) shows the normal
        // texture. A timer of 0 or less always gives TEXTURE.
        return invulTime > 0 && (invulTime > 80 || invulTime / 5 % 2 != 1) ? INVULNERABLE_TEXTURE : TEXTURE;
    }

    public void doRenderWither(WitherBoss wither, double x, double y, double z, float entityYaw, float partialTicks)
    {
        RenderStats.setup(wither, true);
        super.doRender(wither, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected void renderModel(EntityLivingBase2 entity, float partialTicks)
    {
        this.applyInvulScale((WitherBoss)entity, partialTicks);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderWither((WitherBoss)entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public void doRender(EntityLivingBase2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderWither((WitherBoss)entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((WitherBoss)entity);
    }

    @Override
    public void doRender(EntityLivingBase3 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderWither((WitherBoss)entity, x, y, z, entityYaw, partialTicks);
    }
}
