/*
 * Renders a BlockBreakingMonster with a segmented-tail model, a 0.3 shadow and one texture built
 * at class load.
 */
package unnamed;

public class EnderDragonRenderer extends LivingEntityRenderer
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(cyb.e(bsf.D("")));

    public EnderDragonRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new SegmentedTailModel2(), 0.3F);
    }

    protected ResourceLocation2 getTexture(BlockBreakingMonster entity)
    {
        return TEXTURE;
    }

    /**
     * The death animation tilts the body up to 180 degrees; the generic overload casts and
     * forwards here, so only BlockBreakingMonster entities may use this renderer.
     */
    protected float getDeathMaxRotation(BlockBreakingMonster entity)
    {
        return 180.0F;
    }

    @Override
    protected float getDeathMaxRotation(EntityLivingBase2 entity)
    {
        return this.getDeathMaxRotation((BlockBreakingMonster)entity);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((BlockBreakingMonster)entity);
    }
}
