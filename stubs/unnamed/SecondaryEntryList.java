// Stand-in for the host game's resource pack column list: a scrolling list of its rows.
package unnamed;

import java.util.List;

public class SecondaryEntryList extends AbstractEntryList {
    private final List entries;

    public SecondaryEntryList(GameClient mc, int width, int height, List entries) {
        super(mc, width, height, 0, height, 36);
        this.entries = entries;
        this.setHeaderPadding(true, 0);
    }

    public List getEntries() {
        return this.entries;
    }

    @Override
    public EntryRow getEntry(int index) {
        return (EntryRow) this.entries.get(index);
    }

    @Override
    protected int getItemCount() {
        return this.entries.size();
    }

    @Override
    public int getRowWidth() {
        return this.width;
    }
}
