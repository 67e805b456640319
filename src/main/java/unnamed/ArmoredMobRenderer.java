/*
 * Renders Wolf entities on the living-entity renderer with one added layer. Every doRender
 * overload casts to Wolf and funnels into the Wolf version, which darkens wet wolves before
 * delegating. The texture and the value returned as swing progress both come from the wolf's own
 * state.
 */
package unnamed;

import net.minecraft.server.management.UserListEntry;

public class ArmoredMobRenderer extends LivingEntityRenderer
{
	private static final ResourceLocation2 baseTexture = new ResourceLocation2(UserListEntry.e(NBTUtil2.xorDecodeOdd("")));
    private static final ResourceLocation2 glowTexture = new ResourceLocation2(AbstractModelKey.xorDecodeEven(MovementInput2.decryptBackward("")));
    private static final ResourceLocation2 fancyTexture = new ResourceLocation2(UserListEntry.e(NBTUtil2.xorDecodeOdd("")));

    public ArmoredMobRenderer(EntityRenderDispatcher2 renderManager, ModelBase2 model, float shadow)
    {
        super(renderManager, model, shadow);
        this.addLayer(new TintedLayerRenderer(this));
    }

    public void doRender(Wolf wolf, double x, double y, double z, float yaw, float partialTicks)
    {
        if (wolf.isWet())
        {
            // Brightness times shake scale gives one grey level, e.g. 0.8 and 0.5 give 0.4,
            // darkening the wet wolf.
            float f = wolf.getBrightness(partialTicks) * wolf.getShakeScale(partialTicks);
            GlStateManager2.setColor3(f, f, f);
        }

        super.doRender(wolf, x, y, z, yaw, partialTicks);
    }

    /**
     * Gets the entity's texture.
     */
    protected ResourceLocation2 getTexture(Wolf wolf) 
    {
        // Angry takes priority over sitting; a wolf that is neither uses baseTexture.
        return wolf.isAngry() ? glowTexture : (wolf.isSitting() ? fancyTexture : baseTexture);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity) {
        return getTexture((Wolf)entity);
    }

    @Override
    protected float getSwingProgress(EntityLivingBase2 entity, float partialTicks) {
        return getSwingProgress((Wolf)entity, partialTicks);
    }
    
    protected float getSwingProgress(Wolf wolf, float partialTicks) {
        // The tail rotation is returned in place of a swing progress, so the model receives it
        // wherever that value is passed.
        return wolf.getTailRotation();
    }
    
    /**
     * Passing a non-Wolf to any overload fails with ClassCastException at the cast.
     */
    @Override
    public void doRender(EntityLivingBase3 entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((Wolf)entity, x, y, z, yaw, partialTicks);
    }
    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((Wolf)entity, x, y, z, yaw, partialTicks);
    }
    @Override
    public void doRender(EntityLivingBase2 entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((Wolf)entity, x, y, z, yaw, partialTicks);
    }
}
