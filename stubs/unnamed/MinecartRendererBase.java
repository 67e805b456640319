// Stand-in for the host game's minecart renderer base: subclasses draw what the cart carries; it draws nothing.
package unnamed;

public abstract class MinecartRendererBase extends EntityRenderer {
    protected MinecartRendererBase(EntityRenderDispatcher2 renderManager) {
        super(renderManager);
    }

    protected void renderLayer(AbstractMinecart minecart, float partialTicks, BlockState state) {
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity) {
        return UpdateKind.ATLAS_TEXTURE;
    }
}
