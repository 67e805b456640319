/*
 * A shader pack served from the classpath. A name starting with "/" resolves from the classpath
 * root, other names resolve relative to this package, and a missing resource gives null.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackDefault implements IShaderPack {
    @Override
    public void close() {
    }

    @Override
    public InputStream openStream(String name) {
        return ShaderPackDefault.class.getResourceAsStream(name);
    }

    @Override
    public String getName() {
        return Shaders.packNameDefault;
    }
}
