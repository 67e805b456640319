package unnamed;

public class FireRenderer extends EntityRenderer
{
    public FireRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager);
        this.shadowSize = 0.5F;
    }

    public void doRenderFire(BouncingExplosive entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        BlockRenderDispatcher dispatcher = GameClient.getInstance().getBlockRendererDispatcher();
        GlState.pushMatrix();
        GlState.translate((float)x, (float)y + 0.5F, (float)z);

        if ((float)entity.fuse - partialTicks + 1.0F < 10.0F)
        {
            float progress = 1.0F - ((float)entity.fuse - partialTicks + 1.0F) / 10.0F;
            progress = MathHelper2.clampFloat(progress, 0.0F, 1.0F);
            progress *= progress;
            progress *= progress;
            float scale = 1.0F + progress * 0.3F;
            GlState.scale(scale, scale, scale);
        }

        float alpha = (1.0F - ((float)entity.fuse - partialTicks + 1.0F) / 100.0F) * 0.8F;
        this.bindEntityTexture(entity);

        GlState.translate(-0.5F, -0.5F, 0.5F);
        dispatcher.renderBlockWithBrightness(Blocks2.TNT.getDefaultState(), entity.getBrightness(partialTicks));

        GlState.translate(0.0F, 0.0F, 1.0F);

        if (entity.fuse / 5 % 2 == 0)
        {
            GlState.disableTexture2D();
            GlState.disableLighting();
            GlState.enableBlend();
            GlState.setBlendFunc(770, 772);
            GlState.setColor4(1.0F, 1.0F, 1.0F, alpha);
            GlState.setPolygonOffset(-3.0F, -3.0F);
            GlState.enablePolygonOffsetFill();
            dispatcher.renderBlockWithBrightness(Blocks2.TNT.getDefaultState(), 1.0F);
            GlState.setPolygonOffset(0.0F, 0.0F);
            GlState.disablePolygonOffsetFill();
            GlState.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            GlState.disableBlend();
            GlState.enableLighting();
            GlState.enableTexture2D();
        }

        GlState.popMatrix();
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation2 getTexture(BouncingExplosive entity)
    {
        return UpdateKind.G;
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRenderFire((BouncingExplosive)entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((BouncingExplosive)entity);
    }
}
