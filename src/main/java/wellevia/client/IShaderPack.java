/*
 * Gives named access to a shader pack's files as input streams, with close to release the pack.
 */
package wellevia.client;

import java.io.InputStream;

public interface IShaderPack
{
    void close();

    InputStream openStream(String path);

    String getName();
}
