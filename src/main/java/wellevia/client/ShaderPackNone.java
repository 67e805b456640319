/*
 * An empty shader pack: every resource lookup returns null, and its name comes from
 * Shaders.packNameNone.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackNone implements IShaderPack {
    @Override
    public void close() {
    }

    @Override
    public InputStream openStream(String name) {
        return null;
    }

    @Override
    public String getName() {
        return Shaders.packNameNone;
    }
}
