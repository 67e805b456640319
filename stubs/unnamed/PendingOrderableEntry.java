// Stand-in for the host game's resource pack list row for the default pack.
package unnamed;

public class PendingOrderableEntry extends OrderableListEntry {
    public PendingOrderableEntry(ResourcePackListScreen screen) {
        super(screen);
    }
}
