package unnamed;

import java.util.List;
import java.util.Set;

public interface ResourceManager {
    public Set getNamespaces();

    public Resource getResource(ResourceLocation2 location);

    public List listResources(ResourceLocation2 location);
}
