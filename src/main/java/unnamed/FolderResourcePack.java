/*
 * Serves a resource pack stored as a plain directory. Every path is resolved against the pack's
 * root file, and existence checks accept only regular files. Namespaces are taken from the
 * immediate subdirectories of one fixed folder under the root. Streams are opened on demand, and
 * the caller must close them.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.CombatEntry;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class FolderResourcePack
extends AbstractResourcePack {
    public FolderResourcePack(File file) {
        super(file);
    }

    @Override
    protected InputStream openStream(String path) {
        try {
            // A missing or unreadable file raises FileInputStream's exception, which sneakyThrow
            // rethrows without a throws clause, so callers can still receive a checked exception.
            return new BufferedInputStream(new FileInputStream(new File(this.file, path)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected boolean hasPath(String path) {
        // A directory at the path counts as absent.
        return new File(this.file, path).isFile();
    }

    @Override
    public Set getNamespaces() {
        HashSet namespaces = Sets.newHashSet();
        File baseDir = new File(this.file, ChunkEntry.unscrambleRight(CombatEntry.e("")));
        if (baseDir.isDirectory()) {
            File[] subDirs;
            for (File subDir : subDirs = baseDir.listFiles((FileFilter)DirectoryFileFilter.DIRECTORY)) {
                String name = relativePath(baseDir, subDir);
                // Folder names with any upper-case letter are reported through logMissing and left
                // out of the set.
                if (!name.equals(name.toLowerCase())) {
                    this.logMissing(name);
                    continue;
                }
                // The final character of the name returned by relativePath is trimmed, so a
                // 6-character name adds a 5-character namespace.
                namespaces.add(name.substring(0, name.length() - 1));
            }
        }
        return namespaces;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
