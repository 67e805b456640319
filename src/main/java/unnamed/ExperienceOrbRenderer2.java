/*
 * Draws a minecart that carries a primed block. In the last ten ticks of its fuse the cart swells,
 * and during alternating five-tick windows a translucent white copy of the block is drawn over it.
 * The generic renderLayer casts to TntMinecart and forwards here; a fuse of -1 or below turns both
 * effects off.
 */
package unnamed;

public class ExperienceOrbRenderer2 extends MinecartRendererBase
{
    public ExperienceOrbRenderer2(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager);
    }

    protected void renderLayer(TntMinecart minecart, float partialTicks, BlockState state)
    {
        int fuse = minecart.getFuse();

        if (fuse > -1 && (float)fuse - partialTicks + 1.0F < 10.0F)
        {
            // E.g. fuse 5 at partialTicks 0: 6 / 10 leaves progress 0.4, which squared twice is
            // 0.0256, so the scale is about 1.008; the growth speeds up as the fuse nears zero.
            float progress = 1.0F - ((float)fuse - partialTicks + 1.0F) / 10.0F;
            progress = MathHelper2.clampFloat(progress, 0.0F, 1.0F);
            progress *= progress;
            progress *= progress;
            float scale = 1.0F + progress * 0.3F;
            GlStateManager2.scale(scale, scale, scale);
        }

        super.renderLayer(minecart, partialTicks, state);

        // Fuse values 0 to 4 and 10 to 14 flash; 5 to 9 do not.
        if (fuse > -1 && fuse / 5 % 2 == 0)
        {
            BlockRenderDispatcher dispatcher = GameClient.getInstance().getBlockRendererDispatcher();
            GlStateManager2.disableTexture2D();
            GlStateManager2.disableLighting();
            GlStateManager2.enableBlend();
            GlStateManager2.setBlendFunc(770, 772);
            float alpha = (1.0F - ((float)fuse - partialTicks + 1.0F) / 100.0F) * 0.8F;
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, alpha);

            GlStateManager2.pushMatrix();
            dispatcher.renderBlockWithBrightness(Blocks2.TNT.getDefaultState(), 1.0F);
            GlStateManager2.popMatrix();

            // Color, blend, lighting and texturing are restored so that later draws are not
            // tinted.
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager2.disableBlend();
            GlStateManager2.enableLighting();
            GlStateManager2.enableTexture2D();
        }
    }

    @Override
    protected void renderLayer(AbstractMinecart minecart, float partialTicks, BlockState state)
    {
        this.renderLayer((TntMinecart)minecart, partialTicks, state);
    }
}
