/*
 * A shader pack read from a directory. openStream drops the first character of the name and opens
 * that path under the folder; getName reports the folder's own name.
 */
package wellevia.client;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ShaderPackFolder implements IShaderPack {
    protected File folder;

    public ShaderPackFolder(String name, File folder) {
        this.folder = folder;
    }

    @Override
    public void close() {
    }

    @Override
    public InputStream openStream(String name) {
        try {
            // substring(1) expects a leading "/". An empty or null name throws here, and the catch
            // below turns that into null.
            File file = new File(folder, name.substring(1));

            if (file == null) {
                return null;
            } else {
                // The caller owns this buffered stream and must close it. A missing file makes
                // FileInputStream throw, which also returns null.
                BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file));
                return stream;
            }
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public String getName() {
        return folder.getName();
    }
}
