// Stand-in for the host game's shader kinds: the GL shader type and the shaders of that kind already loaded.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.opengl.GL20;

public enum ShaderType {
    VERTEX(GL20.GL_VERTEX_SHADER),
    FRAGMENT(GL20.GL_FRAGMENT_SHADER);

    private final int glType;
    private final Map loaded = new HashMap();

    ShaderType(int glType) {
        this.glType = glType;
    }

    public String getDisplayName() {
        return this.name().toLowerCase();
    }

    public String getExtension() {
        return ShaderHandle.xorDecodeA("");
    }

    public int getGlType() {
        return this.glType;
    }

    public Map getLoaded() {
        return this.loaded;
    }
}
