// Stand-in for the host game's pack metadata section: a pack's description and format number.
package unnamed;

public class PackMetadata implements MetadataSection {
    private final Component description;
    private final int format;

    public PackMetadata(Component description, int format) {
        this.description = description;
        this.format = format;
    }

    public Component getDescription() {
        return this.description;
    }

    public int getFormat() {
        return this.format;
    }
}
