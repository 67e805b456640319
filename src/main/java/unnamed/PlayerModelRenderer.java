/*
 * Renders EntityZombie with two prepared model-and-layer sets and swaps between them each frame
 * according to isArmored(). The constructor builds both layer lists once from the inherited ones.
 * doRender calls updateLayers before delegating, and texture choice follows the same flag.
 * Children also get a small body-yaw wobble.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.stream.IngestServerTester;
import net.minecraft.item.crafting.RecipesIngots;
import net.minecraft.optifine.HttpPipelineConnection;

public class PlayerModelRenderer extends RenderScaledMob
{
	private static final ResourceLocation2 defaultTexture = new ResourceLocation2(ChatLine.e(IngestServerTester.e("")));
    private static final ResourceLocation2 ownerTexture = new ResourceLocation2(HttpPipelineConnection.e(RecipesIngots.H("")));
    private final ArmorModel innerModel;
    private final BipedModel mainModel;
    private final List altLayers;
    private final List mainLayers;

    public void doRender(EntityZombie entity, double x, double y, double z, float yaw, float partialTicks)
    {
        // Runs before super.doRender so the swap is in place for this frame's draw.
        updateLayers(entity);
        super.doRender(entity, x, y, z, yaw, partialTicks);
    }

    private void updateLayers(EntityZombie entity)
    {
        if (entity.isArmored())
        {
        	this.currentModel = innerModel;
        	this.currentLayers = altLayers;
        }
        else
        {
        	this.currentModel = mainModel;
       		this.currentLayers = mainLayers;
        }

        // Keeps model in step with currentModel through a BipedModel cast.
        this.model = (BipedModel)this.currentModel;
    }

    protected ResourceLocation2 getArmorTexture(EntityZombie entity) 
    {
        return entity.isArmored() ? ownerTexture : defaultTexture;
    }

    public PlayerModelRenderer(EntityRenderDispatcher2 renderManager)
    {
        super(renderManager, new ZombieModel(), 0.5F, 1.0F);
        // Reads the first layer the superclass set up, so at least one layer must exist by this
        // point.
        LayerRenderer origLayer = (LayerRenderer)this.currentLayers.get(0);
        this.mainModel = (BipedModel)this.model;
        this.innerModel = new ArmorModel();
        this.addLayer(new HeldItemLayer(this));
        DualModelLayer layerbipedarmor = new DualModelLayer(this, this);
        this.addLayer(layerbipedarmor);
        // Copies the list (inherited layers plus the held-item and armor layers) as the set used
        // when not armored.
        this.mainLayers = Lists.newArrayList(this.currentLayers);
        
        // When that first layer is an ArmorHeadLayer, it is replaced by one bound to the armored
        // model's head, so only the copy taken next contains the replacement.
        if (origLayer instanceof ArmorHeadLayer)
        {
            this.removeLayer(origLayer);
            this.addLayer(new ArmorHeadLayer(innerModel.head));
        }

        // The armor layer is removed and a headwear layer added before the second copy, which
        // becomes the armored set.
        this.removeLayer(layerbipedarmor);
        this.addLayer(new HeadwearLayer(this));
        this.altLayers = Lists.newArrayList(this.currentLayers);
    }

    @Override
    protected void applyRotations(EntityLivingBase2 entity, float ageInTicks, float bodyYaw, float partialTicks) {
        applyRotations((EntityZombie)entity, ageInTicks, bodyYaw, partialTicks);
    }
    protected void applyRotations(EntityZombie entity, float ageInTicks, float bodyYaw, float partialTicks)
    {
        if (entity.isChild()) {
            // Adds cos(ticksExisted * 3.25) * π/4 to body yaw, e.g. about +0.785 at tick 0.
            bodyYaw += (float)(Math.cos(entity.ticksExisted * 3.25D) * Math.PI * 0.25D);
        }
        super.applyRotations(entity, ageInTicks, bodyYaw, partialTicks);
    }
    
    @Override
    protected ResourceLocation2 getEntityTexture(EntityLivingBase3 entity) {
        return getArmorTexture((EntityZombie)entity);
    }
    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity) {
        return getArmorTexture((EntityZombie)entity);
    }

    @Override
    public void doRender(EntityLivingBase3 entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((EntityZombie)entity, x, y, z, yaw, partialTicks);
    }
    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((EntityZombie)entity, x, y, z, yaw, partialTicks);
    }
    @Override
    public void doRender(EntityLivingBase2 entity, double x, double y, double z, float yaw, float partialTicks) {
        doRender((EntityZombie)entity, x, y, z, yaw, partialTicks);
    }
}
