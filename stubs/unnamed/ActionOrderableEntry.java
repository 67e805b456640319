// Stand-in for the host game's resource pack list row for one pack.
package unnamed;

public class ActionOrderableEntry extends OrderableListEntry {
    private final ResourcePackEntry model;

    public ActionOrderableEntry(ResourcePackListScreen screen, ResourcePackEntry model) {
        super(screen);
        this.model = model;
    }

    public ResourcePackEntry getModel() {
        return this.model;
    }
}
