/*
 * Renders a Skeleton with a player-arms model, a held-item layer and a ZombieArmorLayer, and
 * nudges the model by a fixed offset. Type 1 skeletons get a 1.2 scale through renderModel and
 * their own texture; every other type keeps model scale and the base texture.
 */
package unnamed;

import net.minecraft.inventory.Slot;
import net.minecraft.world.gen.NoiseGenerator;

public class ZombieRenderer extends RenderScaledMob
{
    private static final ResourceLocation2 TEXTURE = new ResourceLocation2(bms.H(NoiseGenerator.H("")));
    private static final ResourceLocation2 WITHER_TEXTURE = new ResourceLocation2(cbl.H(Slot.e("")));

    public ZombieRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new PlayerArmsModel(), 0.5F);
        this.addLayer(new HeldItemLayer(this));
        this.addLayer(new ZombieArmorLayer(this, this));
    }

    @Override
    public void translateModel()
    {
        // The fixed translate shifts the model by 0.09375 along x and 0.1875 along y before it is
        // drawn.
        GlStateManager2.translate(0.09375F, 0.1875F, 0.0F);
    }

    protected void scaleForType(Skeleton par1EntitySkeleton, float par2)
    {
        if (par1EntitySkeleton.getSkeletonType() == 1)
        {
            // Only type 1 is enlarged; other types skip the scale call and are drawn at model
            // size.
            GlStateManager2.scale(1.2F, 1.2F, 1.2F);
        }
    }

    protected ResourceLocation2 getTexture(Skeleton par1EntitySkeleton)
    {
        return par1EntitySkeleton.getSkeletonType() == 1 ? WITHER_TEXTURE : TEXTURE;
    }

    @Override
    protected void renderModel(EntityLivingBase2 par1EntityLivingBase, float par2)
    {
        this.scaleForType((Skeleton)par1EntityLivingBase, par2);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity)
    {
        return this.getTexture((Skeleton)entity);
    }

    @Override
    protected ResourceLocation2 getEntityTexture(EntityLivingBase3 entity)
    {
        return this.getTexture((Skeleton)entity);
    }
}
