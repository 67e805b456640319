/*
 * Base for packs stored as a single file, whose subclasses supply the raw path lookup through
 * hasPath and openStream. Resource locations become pack-internal paths through one formatting
 * helper, so existence checks and reads agree on the path. Metadata and the pack icon are read
 * from fixed paths inside the pack, and readMetadata is shared with other pack types.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.minecraft.client.renderer.texture.Stitcher;
import net.minecraft.optifine.PlayerItemRenderer;
import net.minecraft.scoreboard.Team;
import net.minecraft.world.chunk.storage.NibbleArrayReader;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class AbstractResourcePack implements ResourcePackBase {
    protected final File file;
    protected abstract boolean hasPath(String path);

    /**
     * Fills a format pattern with the namespace and then the path, in that order; both
     * location-based lookups in this class go through here.
     */
    private static String getPath2(ResourceLocation2 location) {
        return String.format(NibbleArrayReader.e(PlayerItemRenderer.H("")), Stitcher.e(Team.e("")), location.getNamespace(), location.getPath());
    }

    public InputStream openStream(ResourceLocation2 location) {
        return this.openStream(getPath2(location));
    }

    public boolean hasResource(ResourceLocation2 location) {
        return this.hasPath(getPath2(location));
    }

    // parses the stream as a JSON object and hands it to the serializer; the stream is always closed
    static MetadataSection readMetadata(MetadataSerializer serializer, InputStream stream, String section) {
        BufferedReader reader = null;
        JsonObject json;
        try {
            reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
            json = (new JsonParser()).parse(reader).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new JsonParseException(e);
        } finally {
            IOUtils.closeQuietly(reader);
        }
        // Deserialization runs on the already parsed tree, after the reader has been closed.
        return serializer.deserializeSection(section, json);
    }

    public MetadataSection getResource(MetadataSerializer serializer, String section) {
        return readMetadata(serializer, this.openStream(Stitcher.e(PlayerItemRenderer.H(""))), section);
    }

    private static final Logger logger = LogManager.getLogger();
    public BufferedImage getIcon() {
        return PackUtil.readImage(this.openStream(NibbleArrayReader.e(Team.e(""))));
    }

    protected static String relativePath(File base, File target) {
        // If target does not lie under base, URI.relativize returns it unchanged, so the result is
        // the target's full URI path rather than a relative one.
        return base.toURI().relativize(target.toURI()).getPath();
    }

    protected void logMissing(String path) {
        // The path and the pack file are passed as the two log message parameters.
        logger.warn(Stitcher.e(Team.e("")), new Object[]{path, this.file});
    }

    public String getName3() {
        return this.file.getName();
    }

    public AbstractResourcePack(File file) {
        this.file = file;
    }

    protected abstract InputStream openStream(String path);
}
