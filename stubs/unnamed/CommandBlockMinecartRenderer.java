// Stand-in for a host game minecart renderer: it draws nothing.
package unnamed;

public class CommandBlockMinecartRenderer extends MinecartRendererBase {
    public CommandBlockMinecartRenderer(EntityRenderDispatcher2 renderManager) {
        super(renderManager);
    }
}
