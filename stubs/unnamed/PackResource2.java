// Stand-in for the host game's resource read from one pack: its stream, its pack name and its metadata sections.
package unnamed;

import java.io.InputStream;

/**
 * Hands back the stream it was given; it is valid only with a metadata stream, and getData gives
 * null without one.
 */
public class PackResource2 implements Resource {
    private final String packName;
    private final ResourceLocation2 location;
    private final InputStream stream;
    private final InputStream metadataStream;
    private final MetadataSerializer serializer;

    public PackResource2(String packName, ResourceLocation2 location, InputStream stream, InputStream metadataStream, MetadataSerializer serializer) {
        this.packName = packName;
        this.location = location;
        this.stream = stream;
        this.metadataStream = metadataStream;
        this.serializer = serializer;
    }

    @Override
    public InputStream openStream() {
        return this.stream;
    }

    @Override
    public String getName() {
        return this.packName;
    }

    @Override
    public boolean isValid() {
        return this.metadataStream != null;
    }

    @Override
    public MetadataSection getData(String sectionName) {
        return this.metadataStream == null ? null : AbstractResourcePack.readMetadata(this.serializer, this.metadataStream, sectionName);
    }

    @Override
    public ResourceLocation2 getLocation() {
        return this.location;
    }
}
