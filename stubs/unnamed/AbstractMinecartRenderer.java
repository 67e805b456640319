// Stand-in for a host game minecart renderer: it draws nothing.
package unnamed;

public class AbstractMinecartRenderer extends MinecartRendererBase {
    public AbstractMinecartRenderer(EntityRenderDispatcher2 renderManager) {
        super(renderManager);
    }
}
