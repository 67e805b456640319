/*
 * Draws a LeashKnot entity with a HeadModel under one texture shared by every instance, then hands
 * off to the base renderer's doRender; doRender and getEntityTexture cast the generic entity to
 * LeashKnot first.
 */
package unnamed;

import net.minecraft.client.renderer.ViewFrustum;

public class BatRenderer extends EntityRendererBase {
    private static final ResourceLocation2 texture = new ResourceLocation2(ViewFrustum.e(ListEntry.unscrambleAlt("")));
    private HeadModel model = new HeadModel();

    public BatRenderer(EntityRenderDispatcher2 renderManager) {
        super(renderManager);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        renderModel((LeashKnot) entity, x, y, z, entityYaw, partialTicks);
    }

    public void renderModel(LeashKnot entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager2.pushMatrix();
        // Culling is turned off because the later scale(-1, -1, 1) mirrors the model, which
        // reverses the winding of its faces.
        GlStateManager2.disableCull();
        GlStateManager2.translate((float) x, (float) y, (float) z);
        // Equals 1/16 and is passed to model.render as its scale factor, with all pose arguments
        // left at zero.
        float modelScale = 0.0625F;
        GlStateManager2.enableRescaleNormal();
        GlStateManager2.scale(-1.0F, -1.0F, 1.0F);
        GlStateManager2.enableAlphaTest();
        bindEntityTexture((Entity2) entity);
        model.render(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, modelScale);
        GlStateManager2.popMatrix();

        // Called after popMatrix, so the base renderer works with the caller's matrix rather than
        // the translated and flipped one.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity) {
        return getTexture((LeashKnot) entity);
    }

    protected ResourceLocation2 getTexture(LeashKnot entity) {
        return texture;
    }
}
