/*
 * Renders a primed explosive entity as a block that swells near the end of its fuse and flashes
 * white every other five ticks, then calls the base doRender. doRender casts the generic entity to
 * BouncingExplosive and forwards here; the shadow radius is fixed at 0.5.
 */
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
        GlStateManager2.pushMatrix();
        // The matrix is centered half a block up so that the swell scales around the middle of the
        // block.
        GlStateManager2.translate((float)x, (float)y + 0.5F, (float)z);

        if ((float)entity.fuse - partialTicks + 1.0F < 10.0F)
        {
            // E.g. fuse 3 at partialTicks 0.5: 3.5 / 10 gives progress 0.65, which raised to the
            // fourth power is about 0.179, so the scale is about 1.054.
            float progress = 1.0F - ((float)entity.fuse - partialTicks + 1.0F) / 10.0F;
            progress = MathHelper2.clampFloat(progress, 0.0F, 1.0F);
            progress *= progress;
            progress *= progress;
            float scale = 1.0F + progress * 0.3F;
            GlStateManager2.scale(scale, scale, scale);
        }

        // Overlay alpha stays close to 0.8: fuse 3 at partialTicks 0.5 gives (1 - 0.035) * 0.8 =
        // 0.772.
        float alpha = (1.0F - ((float)entity.fuse - partialTicks + 1.0F) / 100.0F) * 0.8F;
        this.bindEntityTexture(entity);

        // Moves the origin half a block back in x and y and half a block forward in z before the
        // block is drawn at the entity's own brightness.
        GlStateManager2.translate(-0.5F, -0.5F, 0.5F);
        dispatcher.renderBlockWithBrightness(Blocks2.TNT.getDefaultState(), entity.getBrightness(partialTicks));

        GlStateManager2.translate(0.0F, 0.0F, 1.0F);

        // Fuse values 0 to 4 and 10 to 14 flash; 5 to 9 do not.
        if (entity.fuse / 5 % 2 == 0)
        {
            GlStateManager2.disableTexture2D();
            GlStateManager2.disableLighting();
            GlStateManager2.enableBlend();
            GlStateManager2.setBlendFunc(770, 772);
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, alpha);
            // A negative polygon offset pulls the overlay's depth toward the viewer, so the faces
            // of the block drawn just before do not hide it; the offset is cleared right after the
            // draw.
            GlStateManager2.setPolygonOffset(-3.0F, -3.0F);
            GlStateManager2.enablePolygonOffsetFill();
            dispatcher.renderBlockWithBrightness(Blocks2.TNT.getDefaultState(), 1.0F);
            GlStateManager2.setPolygonOffset(0.0F, 0.0F);
            GlStateManager2.disablePolygonOffsetFill();
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager2.disableBlend();
            GlStateManager2.enableLighting();
            GlStateManager2.enableTexture2D();
        }

        GlStateManager2.popMatrix();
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
