// Stand-in for the host game's resource pack list row: it belongs to the resource pack screen and draws nothing.
package unnamed;

public abstract class OrderableListEntry implements EntryRow {
    protected final ResourcePackListScreen screen;

    public OrderableListEntry(ResourcePackListScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean mouseClicked(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
        return false;
    }

    @Override
    public void drawEntry(int index, int x, int y, int width, int height, int mouseX, int mouseY, boolean selected) {
    }

    @Override
    public void mouseReleased(int index, int x, int y, int button, int relativeX, int relativeY) {
    }

    @Override
    public void drawBackground(int index, int x, int y) {
    }
}
