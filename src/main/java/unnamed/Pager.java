/*
 * Maps nine visible slots onto the current group's entries and handles selection. Slot 8 always
 * holds the back entry, and slot 7 holds the next-page arrow. Slot 0 holds the previous-page arrow
 * once the pager is past the first page. Each page moves six entries further, through pageOffset,
 * which the page entries change directly. setGroup saves a PageView of the current state before
 * switching, and updateListener passes changes to the listener.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

public class Pager {
    /**
     * The selected slot; -1 means nothing is selected.
     */
    private int index;
    private static final PagerEntry prevPage;
    private final PagerListener listener;
    private static final PagerEntry nextPage;
    /**
     * PageView snapshots, one added each time setGroup switches to another group.
     */
    private final List history;
    public static final PagerEntry emptyPage;
    private static final PagerEntry noNextPage;
    /**
     * The current page number, changed in place by PageEntry.onSelect.
     */
    int pageOffset;
    private EntrySource group;
    private static final PagerEntry spacer;

    public PagerEntry getCurrent() {
        return this.getEntry(this.index);
    }

    public List getEntries() {
        List entries = Lists.newArrayList();

        // Nine slots, 0 through 8, one for each slot getEntry can resolve.
        for(int i = 0; i <= 8; ++i) {
            entries.add(this.getEntry(i));
        }

        return entries;
    }

    public int getIndex() {
        return this.index;
    }

    public PageView getState() {
        return new PageView(this.group, this.getEntries(), this.index);
    }

    public EntrySource getGroup() {
        return this.group;
    }

    public Pager(PagerListener listener) {
        this.history = Lists.newArrayList();
        this.index = -1;
        this.group = new EntryCatalog();
        this.listener = listener;
    }

    public void select(int slot) {
        PagerEntry entry = this.getEntry(slot);
        if(entry != emptyPage) {
            // The first press on a slot only selects it. A second press on the same slot activates
            // it, but only if the entry is enabled. Presses on empty slots are ignored.
            if(this.index == slot && entry.isEnabled()) {
                entry.onSelect(this);
            } else {
                this.index = slot;
            }
        }

    }

    public PagerEntry getEntry(int slot) {
        // With pageOffset 0, slots 0 to 6 show entries 0 to 6. With pageOffset 1, slot 0 becomes
        // the back arrow and slots 1 to 6 show entries 7 to 12, since 1 + 6 = 7.
        int nextIndex = slot + this.pageOffset * 6;
        if(this.pageOffset > 0 && slot == 0) {
            return prevPage;
        } else if(slot == 7) {
            // The next arrow is enabled only when an entry exists at the index slot 7 would show;
            // on page 0 the list needs at least 8 entries.
            return nextIndex < this.group.getEntries().size()?nextPage:noNextPage;
        } else {
            return slot == 8?spacer:(nextIndex >= 0 && nextIndex < this.group.getEntries().size()?(PagerEntry)Objects.firstNonNull(this.group.getEntries().get(nextIndex), emptyPage):emptyPage);
        }
    }

    public void setGroup(EntrySource group) {
        // The snapshot is taken before the fields change, so it records the old group, its visible
        // entries and the selected index.
        this.history.add(this.getState());
        this.group = group;
        // A new group always starts on its first page with nothing selected.
        this.index = -1;
        this.pageOffset = 0;
    }

    public void updateListener() {
        this.listener.onPagerChanged(this);
    }

    static {
        prevPage = new PageEntry(-1, true);
        nextPage = new PageEntry(1, true);
        noNextPage = new PageEntry(1, false);
        emptyPage = new EmptyEntry();
        spacer = new BackEntry();
    }
}
