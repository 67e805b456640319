/*
 * Looks up resources by location. It returns either one resource or every resource stored at that
 * location, and reports read failures as IOException.
 */
package unnamed;

import java.io.IOException;

import java.util.List;
import java.util.Set;

public interface ResourceManager {
    public Set<String> getNamespaces();

    public Resource getResource(ResourceLocation2 location) throws IOException;

    public List<Resource> listResources(ResourceLocation2 location) throws IOException;
}
