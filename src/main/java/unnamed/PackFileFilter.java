/*
 * Accepts candidate packs in the packs folder: regular files whose name ends with one fixed
 * suffix, or directories containing a regular file with one fixed name.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

import net.minecraft.util.ChatComponentProcessor;
import net.minecraft.util.ReportedException;

final class PackFileFilter
implements FileFilter {
    PackFileFilter() {
    }

    @Override
    public boolean accept(File file) {
        boolean isArchive = file.isFile() && file.getName().endsWith(ChatComponentProcessor.H(PageView.decodeB("")));
        boolean isFolderPack = file.isDirectory() && new File(file, ReportedException.e(StringCipherA.decryptStringLegacy(""))).isFile();
        // A directory without that file is rejected, as is anything else.
        return isArchive || isFolderPack;
    }
}
