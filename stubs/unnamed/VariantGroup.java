// Stand-in for the host game's model variants of one block state variant name.
package unnamed;

import java.util.List;

public class VariantGroup {
    private final String name;
    private final List<ModelVariant> entries;

    public VariantGroup(String name, List<ModelVariant> entries) {
        this.name = name;
        this.entries = entries;
    }

    public String getName() {
        return this.name;
    }

    public List<ModelVariant> getEntries() {
        return this.entries;
    }
}
