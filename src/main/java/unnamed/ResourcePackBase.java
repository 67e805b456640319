/*
 * Contract for one pack source: its icon, name and namespaces, existence checks and streams by
 * location, and metadata sections parsed with a given serializer.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Set;

public interface ResourcePackBase {
    public BufferedImage getIcon();

    public boolean hasResource(ResourceLocation2 location);

    public InputStream openStream(ResourceLocation2 location);

    public String getName3();

    public Set getNamespaces();

    public MetadataSection getResource(MetadataSerializer serializer, String sectionName);
}
