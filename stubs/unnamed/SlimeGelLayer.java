// Stand-in for a host game render layer of a living entity renderer: it draws nothing.
package unnamed;

public class SlimeGelLayer implements LayerRenderer {
    private final EntityRendererBase renderer;

    public SlimeGelLayer(EntityRendererBase renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean isBlendEnabled() {
        return false;
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }
}
