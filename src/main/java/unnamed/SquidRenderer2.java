/*
 * Renders a Squid by interpolating its pitch, spin and tentacle angle between ticks.
 * applyRotations and getRotationFloat cast the entity to Squid and forward to the methods here,
 * and the texture is fixed at class load.
 */
package unnamed;

import net.minecraft.client.resources.data.IMetadataSerializer;

import wellevia.client.MultiTexID;

public class SquidRenderer2 extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(MultiTexID.H(IMetadataSerializer.H("")));

    public SquidRenderer2(EntityRenderDispatcher2 renderManager, ModelBase2 model, float shadowSize)
    {
        super(renderManager, model, shadowSize);
    }

    protected void applySquidRotation(Squid squid, float pitch, float bodyYaw, float partialTicks)
    {
        // Pitch and spin are blended linearly by partialTicks; e.g. previous 10, current 20 and
        // partialTicks 0.5 give 15.
        pitch = squid.prevSquidPitch + (squid.squidPitch - squid.prevSquidPitch) * partialTicks;
        float rotation = squid.prevSquidRotation + (squid.squidRotation - squid.prevSquidRotation) * partialTicks;
        // Lifting by 0.5 before the rotations and dropping by 1.2 after them makes the rotations
        // pivot at that raised point; reordering these steps would swing the body around a
        // different center.
        GlStateManager2.translate(0.0F, 0.5F, 0.0F);
        GlStateManager2.rotate(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(pitch, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate(rotation, 0.0F, 1.0F, 0.0F);
        GlStateManager2.translate(0.0F, -1.2F, 0.0F);
    }

    protected float getTentacleAngle(Squid squid, float partialTicks)
    {
        // E.g. last 0.2, current 0.6 and partialTicks 0.25 give 0.3.
        return squid.lastTentacleAngle + (squid.tentacleAngle - squid.lastTentacleAngle) * partialTicks;
    }

    protected ResourceLocation2 getTexture(Squid squid)
    {
        return TEXTURE;
    }

    @Override
    protected void applyRotations(EntityLivingBase2 entity, float pitch, float bodyYaw, float partialTicks)
    {
        this.applySquidRotation((Squid)entity, pitch, bodyYaw, partialTicks);
    }

    @Override
    protected float getRotationFloat(EntityLivingBase2 entity, float partialTicks)
    {
        return this.getTentacleAngle((Squid)entity, partialTicks);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((Squid)entity);
    }
}
