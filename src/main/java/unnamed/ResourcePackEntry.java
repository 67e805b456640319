/*
 * One entry in the pack list, tied to a single file in the packs folder. load() opens that file as
 * a folder or zip pack, reads its pack metadata and icon, and falls back to the default pack's
 * icon. It then closes the source. getPackName and bindIcon use what load stored. Identity is the
 * toString text, built from the file name, a kind marker and the last-modified time. So an entry
 * equals a freshly built one only while its file is unchanged.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.ai.EntityJumpHelper;

import org.apache.commons.io.IOUtils;

public class ResourcePackEntry {
    private final File file;
    /**
     * Stays null until load runs, so getName, getPack and closeSource rely on load having been
     * called first.
     */
    private ResourcePackBase pack;
    final ResourcePackRepository repository;
    /**
     * Created on the first bindIcon and reused on every later call.
     */
    private ResourceLocation2 iconLocation;
    /**
     * When this is null, getPackName shows ScoreComparison.A followed by a fixed label instead of
     * the description.
     */
    private PackMetadata packInfo;
    private BufferedImage icon;

    // Decodes by XOR-ing characters from the end with two alternating keys.
    public static String xorTextA(String encoded) {
        int spareKey = 2 ^ 5;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 3 << 3 ^ 3;
        int index = length - 1;
        int firstKey = 5 << 4 ^ 1 << 1;
        // Same back-to-front alternation of firstKey and secondKey as the other helper.
        while (index >= 0) {
            chars[index] = (char)(encoded.charAt(index--) ^ firstKey);
            if (index < 0) break;
            chars[index] = (char)(encoded.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    public ResourcePackBase getPack() {
        return this.pack;
    }

    public String getPackName() {
        return this.packInfo == null ? ScoreComparison.A + StringDecoder.decodeString(ModelBase.H_3("")) : this.packInfo.getDescription().getText();
    }

    public String getName() {
        // Throws NullPointerException if called before load, since pack is only assigned there.
        return this.pack.getName3();
    }

    // Decodes by XOR-ing characters from the end with two alternating keys.
    public static String xorTextB(String encoded) {
        int spareKey = (3 ^ 5) << 4 ^ 5;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 5;
        int index = length - 1;
        int firstKey = 4 << 4 ^ (3 << 2 ^ 1);
        while (index >= 0) {
            chars[index] = (char)(encoded.charAt(index--) ^ firstKey);
            if (index < 0) break;
            chars[index] = (char)(encoded.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    public void load() {
        // A directory becomes a FolderResourcePack. Anything else, including a path that no longer
        // exists, is opened as a zip.
        this.pack = this.file.isDirectory() ? new FolderResourcePack(this.file) : new ZipResourcePack(this.file);
        // The cast expects the serializer's result for that section to be a PackMetadata.
        this.packInfo = (PackMetadata)this.pack.getResource(this.repository.serializer, StringDecoder.decodeString(EntityJumpHelper.H("")));
        try {
            // keeps the IOException handler valid for the undeclared throw below
            if (false) {
                throw (IOException) null;
            }
            // An IOException from getIcon is swallowed and leaves icon null, so the default pack's
            // icon is used below.
            this.icon = this.pack.getIcon();
        } catch (IOException e) {
            // empty catch block
        }
        if (this.icon == null) {
            this.icon = this.repository.defaultPack.getIcon();
        }
        // Closing here releases the zip handle right after loading. ZipResourcePack reopens it
        // lazily on its next lookup.
        this.closeSource();
    }

    public void bindIcon(TextureAtlas textureAtlas) {
        if (this.iconLocation == null) {
            // The atlas registers the icon under a generated location. Caching that location
            // avoids making a new DynamicTexture on every bind.
            this.iconLocation = textureAtlas.createUniqueLocation(PrioritizedLabel.decodeXor(EntityJumpHelper.H("")), new DynamicTexture(this.icon));
        }
        textureAtlas.bindTexture(this.iconLocation);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ResourcePackEntry) {
            // Equality goes through toString. A file touched since the last scan gets a new
            // lastModified, so it no longer matches its old entry and refreshPacks loads it again.
            return this.toString().equals(object.toString());
        }
        return false;
    }

    public void closeSource() {
        if (this.pack instanceof Closeable) {
            // Packs that aren't Closeable are left alone. closeQuietly discards any IOException
            // thrown by close.
            IOUtils.closeQuietly((Closeable)this.pack);
        }
    }

    ResourcePackEntry(ResourcePackRepository resourcePackRepository, File file) {
        this.repository = resourcePackRepository;
        this.file = file;
    }

    @Override
    public int hashCode() {
        // Derived from toString, like equals, so equal entries always hash alike.
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        // The format receives the file name, a marker chosen by whether the file is a directory,
        // and lastModified in milliseconds, which is 0 when the file is gone.
        return String.format(PrioritizedLabel.decodeXor(ModelBase.H_3("")), this.file.getName(), this.file.isDirectory() ? StringDecoder.decodeString(EntityJumpHelper.H("")) : PrioritizedLabel.decodeXor(ModelBase.H_3("")), this.file.lastModified());
    }
}
