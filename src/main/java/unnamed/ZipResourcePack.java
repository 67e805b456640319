/*
 * Serves a pack stored as a zip archive. The ZipFile is opened on first use and kept in a field
 * shared by every lookup; close clears it, and the next call reopens it. finalize also closes it.
 * Namespaces are the second path segment of entries under one fixed top folder.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.world.chunk.storage.ChunkLoader;

public class ZipResourcePack
extends AbstractResourcePack
implements Closeable {
    /**
     * Splits on '/', drops empty segments and joins the rest into a third part, so "a/b/c/d.png"
     * becomes ["a", "b", "c/d.png"].
     */
    public static final Splitter PATH_SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3);
    private ZipFile zipFile;

    @Override
    public Set getNamespaces() {
        ZipFile zipFile;
        try {
            zipFile = this.openZipFile();
        } catch (IOException e) {
            // An archive that can't be opened reports no namespaces.
            return Collections.emptySet();
        }
        Enumeration enumeration = zipFile.entries();
        HashSet namespaces = Sets.newHashSet();
        while (enumeration.hasMoreElements()) {
            ZipEntry zipEntry = (ZipEntry)enumeration.nextElement();
            String name = zipEntry.getName();
            if (!name.startsWith(ToggleState.decodeLabel(ChunkLoader.H("")))) continue;
            ArrayList parts = Lists.newArrayList(PATH_SPLITTER.split(name));
            // An entry for the top folder alone gives one part and is skipped.
            if (parts.size() <= 1) continue;
            String namespace = (String)parts.get(1);
            // Namespaces with any upper-case letter are reported through logMissing and excluded.
            if (!namespace.equals(namespace.toLowerCase())) {
                this.logMissing(namespace);
                continue;
            }
            namespaces.add(namespace);
        }
        return namespaces;
    }

    @Override
    protected InputStream openStream(String path) {
        try {
            ZipFile zipFile = this.openZipFile();
            ZipEntry zipEntry = zipFile.getEntry(path);
            if (zipEntry == null) {
                // A missing entry becomes a MissingResourceException, rethrown unchecked along
                // with any other failure.
                throw new MissingResourceException(this.file, path);
            }
            // The stream belongs to the shared ZipFile, and closing that ZipFile also closes
            // streams still open from it.
            return zipFile.getInputStream(zipEntry);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ZipResourcePack(File file) {
        super(file);
    }

    private ZipFile openZipFile() throws IOException {
        if (this.zipFile == null) {
            this.zipFile = new ZipFile(this.file);
        }
        return this.zipFile;
    }

    @Override
    public boolean hasPath(String path) {
        try {
            return this.openZipFile().getEntry(path) != null;
        } catch (IOException e) {
            // A read failure counts as the path being absent.
            return false;
        }
    }

    @Override
    public void close() throws IOException {
        if (this.zipFile != null) {
            this.zipFile.close();
            // Resetting the field to null lets openZipFile reopen the archive on later use.
            this.zipFile = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
