/*
 * Renders an EntityIronGolem with a compass layer and a fixed texture, and adds a side-to-side
 * sway while it walks. applyRotations casts the entity and forwards to applyIronGolemRotations,
 * which applies the base rotations first.
 */
package unnamed;

import net.minecraft.block.state.BlockWorldState;

public class GuardianRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(nq.H(BlockWorldState.e("")));

    public GuardianRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new GuardianModel(), 0.5F);
        this.addLayer(new CompassLayer(this));
    }

    protected void applyIronGolemRotations(EntityIronGolem golem, float ageInTicks, float bodyYaw, float partialTicks)
    {
        super.applyRotations(golem, ageInTicks, bodyYaw, partialTicks);

        // Below 0.01 the golem counts as standing still and gets no sway.
        if ((double)golem.walkDistanceSmooth < 0.01D)
        {
            return;
        }

        float period = 13.0F;
        float swing = golem.limbSwing - golem.walkDistanceSmooth * (1.0F - partialTicks) + 6.0F;
        // This forms a triangle wave from -1 to 1 that repeats every 13 units; e.g. swing 6.5
        // gives (0 - 3.25) / 3.25 = -1, so the body tilts -6.5 degrees about z.
        float wave = (Math.abs(swing % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
        GlStateManager2.rotate(6.5F * wave, 0.0F, 0.0F, 1.0F);
    }

    @Override
    protected void applyRotations(EntityLivingBase2 entity, float ageInTicks, float bodyYaw, float partialTicks)
    {
        this.applyIronGolemRotations((EntityIronGolem)entity, ageInTicks, bodyYaw, partialTicks);
    }

    protected ResourceLocation2 getTexture(EntityIronGolem golem)
    {
        return TEXTURE;
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((EntityIronGolem)entity);
    }
}
