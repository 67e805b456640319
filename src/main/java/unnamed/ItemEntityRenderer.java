/*
 * Renders ThrownBomb entities with a head-shaped model whose texture depends on isLingering().
 * Every doRender casts to ThrownBomb and goes through renderEntity. That method draws the model
 * with interpolated yaw and pitch, then passes the original arguments to the base doRender.
 */
package unnamed;

import net.minecraft.client.renderer.block.model.BlockPart;

public class ItemEntityRenderer extends EntityRenderer
{
    private final HeadModel2 model = new HeadModel2();
    
    private static final ResourceLocation2 adultTexture = new ResourceLocation2(ResourceException.unscrambleReversed(StringCodec.xorDecodeReversed("")));
    private static final ResourceLocation2 childTexture = new ResourceLocation2(StructureStart2.xorDecode(BlockPart.H("")));

    public ItemEntityRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager);
    }

    /**
     * Interpolates yaw the shorter way round: the difference is wrapped into [-180, 180), so prev
     * 170 and yaw -170 give 20, and partialTicks 0.5 yields 180.
     */
    private float wrapDegrees(float prevYaw, float yaw, float partialTicks)
    {
        float mod = 180;
        yaw = yaw - prevYaw;
        while(yaw < -mod)
        {
            yaw += mod*2;
        }
        while(yaw >= mod)
        {
            yaw -= mod*2;
        }
        return prevYaw + partialTicks * yaw;
    }
    
    protected ResourceLocation2 getTexture(ThrownBomb entity) {
        return entity.isLingering() ? adultTexture : childTexture;
    }
    
    public void renderEntity(ThrownBomb entity, double x, double y, double z, float yaw, float partialTicks) {
        GlStateManager2.pushMatrix();
        GlStateManager2.disableCull();
        float priorYaw = wrapDegrees(entity.prevYaw, entity.yaw, partialTicks);
        // Pitch is lerped directly, without wrapping.
        float priorPitch = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
        GlStateManager2.translate((float)x, (float)y, (float)z);

        float scale = 0.0625F;
        GlStateManager2.enableRescaleNormal();
        // Flips X and Y before the model draws at a 1/16 unit scale.
        GlStateManager2.scale(-1.0F, -1.0F, 1.0F);
        GlStateManager2.enableAlphaTest();
        bindEntityTexture(entity);
        model.render(entity, 0.0F, 0.0F, 0.0F, priorYaw, priorPitch, scale); 
        GlStateManager2.popMatrix();
        super.doRender(entity, x, y, z, yaw, partialTicks);
    }
    
    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity) {
        return getTexture((ThrownBomb)entity);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        renderEntity((ThrownBomb)entity, x, y, z, yaw, partialTicks);
    }
}
