/*
 * Read access to one loaded resource: its data stream, source name, validity flag, a named
 * metadata section and its location.
 */
package unnamed;

import java.io.InputStream;

public interface Resource {
    public InputStream openStream();

    public String getName();

    public boolean isValid();

    public MetadataSection getData(String sectionName);

    public ResourceLocation2 getLocation();
}
