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
            float progress = 1.0F - ((float)fuse - partialTicks + 1.0F) / 10.0F;
            progress = MathHelper2.clampFloat(progress, 0.0F, 1.0F);
            progress *= progress;
            progress *= progress;
            float scale = 1.0F + progress * 0.3F;
            GlState.scale(scale, scale, scale);
        }

        super.renderLayer(minecart, partialTicks, state);

        if (fuse > -1 && fuse / 5 % 2 == 0)
        {
            BlockRenderDispatcher dispatcher = GameClient.getInstance().getBlockRendererDispatcher();
            GlState.disableTexture2D();
            GlState.disableLighting();
            GlState.enableBlend();
            GlState.setBlendFunc(770, 772);
            float alpha = (1.0F - ((float)fuse - partialTicks + 1.0F) / 100.0F) * 0.8F;
            GlState.setColor4(1.0F, 1.0F, 1.0F, alpha);

            GlState.pushMatrix();
            dispatcher.renderBlockWithBrightness(Blocks2.TNT.getDefaultState(), 1.0F);
            GlState.popMatrix();

            GlState.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.disableBlend();
            GlState.enableLighting();
            GlState.enableTexture2D();
        }
    }

    @Override
    protected void renderLayer(AbstractMinecart minecart, float partialTicks, BlockState state)
    {
        this.renderLayer((TntMinecart)minecart, partialTicks, state);
    }
}
