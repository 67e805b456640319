/*
 * A shader pack read from a zip archive. The archive is opened lazily on the first openStream call
 * and stays open until close. Each name loses its first character before the entry lookup, and a
 * missing entry or any error returns null.
 */
package wellevia.client;

import java.io.File;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ShaderPackZip implements IShaderPack {
    protected File zipFile;
    /**
     * Null until the first successful open, and null again after close. A failed open leaves it
     * null, so every later openStream call tries to open the archive again.
     */
    protected ZipFile zip;

    public ShaderPackZip(String name, File file) {
        zipFile = file;
        zip = null;
    }

    @Override
    public void close() {
        if (zip != null) {
            try {
                zip.close();
            } catch (Exception exception) {
                ;
            }

            // Reset so that a later openStream reopens the archive instead of reusing a closed
            // ZipFile.
            zip = null;
        }
    }

    @Override
    public InputStream openStream(String name) {
        if (zip == null) {
            try {
                zip = new ZipFile(zipFile);
            } catch (Exception exception) {
                ;
            }
        }

        if (zip != null) {
            try {
                ZipEntry entry = zip.getEntry(name.substring(1));

                if (entry == null) {
                    return null;
                } else {
                    // Streams from getInputStream are closed along with their ZipFile, so calling
                    // close ends any stream a caller still holds.
                    InputStream stream = zip.getInputStream(entry);
                    return stream;
                }
            } catch (Exception exception) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getName() {
        return zipFile.getName();
    }
}
