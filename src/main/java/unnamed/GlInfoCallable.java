/*
 * Builds an OpenGL description string when call() runs. It joins the driver-reported renderer,
 * version and vendor strings with decoded separators.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.block.state.BlockWorldState;
import net.minecraft.optifine.CacheLocalByte;
import net.minecraft.optifine.CloudRenderer;

import org.lwjgl.opengl.GL11;

class GlInfoCallable implements Callable {
    final GameClient owner;

    GlInfoCallable(GameClient owner) {
        this.owner = owner;
    }

    public String getGlInfo() {
        // 7937, 7938 and 7936 are the standard GL_RENDERER, GL_VERSION and GL_VENDOR queries. They
        // need a current GL context on the calling thread.
        return GL11.glGetString(7937)
                + CloudRenderer.e(BlockWorldState.e(""))
                + GL11.glGetString(7938)
                + CacheLocalByte.H(TileEntry.decodeString(""))
                + GL11.glGetString(7936);
    }

    @Override
    public Object call() {
        return this.getGlInfo();
    }
}
