// Stand-in for the host game's living entity renderer base: its model, its layers and the steps subclasses override; it draws no model.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its model in three fields and its layers in a list, but renderModel and applyRotations are
 * empty, unlike the host game's base, which draws and turns the model.
 */
public abstract class EntityRendererBase extends EntityRenderer {
    protected ModelBase2 mainModel;
    protected ModelBase2 currentModel;
    protected ModelBase2 model;
    protected List currentLayers = new ArrayList();
    protected final EntityRenderDispatcher2 renderDispatcher;

    public EntityRendererBase(EntityRenderDispatcher2 renderManager, ModelBase2 model, float shadowSize) {
        super(renderManager);
        this.renderDispatcher = renderManager;
        this.mainModel = model;
        this.currentModel = model;
        this.model = model;
        this.shadowSize = shadowSize;
    }

    public EntityRendererBase(EntityRenderDispatcher2 renderManager) {
        this(renderManager, null, 0.0F);
    }

    public ModelBase2 getMainModel() {
        return this.mainModel;
    }

    public boolean addLayer(LayerRenderer layer) {
        return this.currentLayers.add(layer);
    }

    public boolean removeLayer(LayerRenderer layer) {
        return this.currentLayers.remove(layer);
    }

    public void setTextureType(ResourceLocation2 location) {
        this.bindTexture(location);
    }

    public void translateCarried() {
    }

    public void translateForSneak() {
    }

    public void translateModel() {
    }

    public void doRender(EntityLivingBase2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    public void doRenderEntity(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    public boolean isInView(EntityLivingBase3 entity, FrustumCheck frustum, double x, double y, double z) {
        return super.isInView(entity, frustum, x, y, z);
    }

    protected boolean shouldRender(EntityLivingBase2 entity) {
        return true;
    }

    protected boolean shouldRenderEntity(Entity2 entity) {
        return true;
    }

    protected boolean canRenderLivingName(EntityLivingBase2 entity) {
        return this.canRenderName(entity);
    }

    protected void renderLivingLabel(Entity2 entity, double x, double y, double z, String label, float scale, double offset) {
        this.renderNameTagScaled(entity, x, y, z, label, scale, offset);
    }

    protected void renderEntityAt(EntityLivingBase2 entity, double x, double y, double z) {
        GlStateManager2.translate((float) x, (float) y, (float) z);
    }

    protected void applyRotations(EntityLivingBase2 entity, float ageInTicks, float bodyYaw, float partialTicks) {
    }

    protected void rotateCorpse(EntityLivingBase2 entity, float ageInTicks, float bodyYaw, float partialTicks) {
        this.applyRotations(entity, ageInTicks, bodyYaw, partialTicks);
    }

    protected void preRenderCallback(EntityLivingBase2 entity, float partialTicks) {
    }

    protected void preRenderScale(EntityLivingBase2 entity, float partialTicks) {
        this.preRenderCallback(entity, partialTicks);
    }

    protected void renderModel(EntityLivingBase2 entity, float partialTicks) {
    }

    protected void renderModel(EntityLivingBase2 entity, float ageInTicks, float rotationYaw, float partialTicks) {
    }

    protected void renderModel(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    /**
     * Returns only partialTicks, while the host game adds the entity's age in ticks.
     */
    protected float getAnimationAngle(EntityLivingBase2 entity, float partialTicks) {
        return partialTicks;
    }

    protected float getRotationFloat(EntityLivingBase2 entity, float partialTicks) {
        return this.getAnimationAngle(entity, partialTicks);
    }

    /**
     * Always 0, where the host game asks the entity for its swing.
     */
    protected float getSwingProgress(EntityLivingBase2 entity, float partialTicks) {
        return 0.0F;
    }

    protected int getColorOverlay(EntityLivingBase2 entity, float brightness, float partialTicks) {
        return 0;
    }

    /**
     * 0 here, while the host game returns 90, the tilt of a dying entity.
     */
    protected float getDeathMaxRotation(EntityLivingBase2 entity) {
        return 0.0F;
    }

    protected float getDeathRotation(EntityLivingBase2 entity) {
        return this.getDeathMaxRotation(entity);
    }
}
