// Stand-in for the host game's frame renderer: holds the map renderer and the shader state, draws nothing.
package unnamed;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.events.EventRenderIn3D;

import org.lwjgl.opengl.GL11;

public class GameRenderer {
    public static boolean anaglyphEnabled;
    public final GameClient mc;
    private final MapTextureCache mapRenderer;
    private ShaderGroup shaderGroup;

    public GameRenderer(GameClient mc, MapTextureCache mapRenderer) {
        this.mc = mc;
        this.mapRenderer = mapRenderer;
    }

    public MapTextureCache getMapRenderer() {
        return this.mapRenderer;
    }

    public ShaderGroup getShaderGroup() {
        return this.shaderGroup;
    }

    public boolean isShaderActive() {
        return this.shaderGroup != null;
    }

    /** The world pass: draws no world, hands the pass to the client's listeners. */
    public void renderWorld(float partialTicks) {
        Client.getInstance().getEventManager().call(new EventRenderIn3D(partialTicks));
    }

    public void setupOverlayRendering() {
        ScaledDisplay scaled = new ScaledDisplay(this.mc, this.mc.displayWidth, this.mc.displayHeight);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, scaled.getScaledWidth(), scaled.getScaledHeight(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
    }
}
