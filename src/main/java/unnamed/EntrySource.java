/*
 * Contract for anything the pager can show as a page: a list of entries and a title.
 */
package unnamed;

import java.util.List;

public interface EntrySource {
    List getEntries();

    Component getTitle();
}
