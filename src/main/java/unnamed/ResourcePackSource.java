/*
 * Resource manager that also accepts listeners and a new list of packs to serve.
 */
package unnamed;

import java.util.List;

public interface ResourcePackSource
extends ResourceManager {
    public void addListener(PackListener listener);

    public void setPacks(List packs);
}
