/*
 * Declares lookups of registered entries: the whole map, per-sender lists, an index by name, and
 * position-aware search.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface EntityRegistry
{
    Map getEntryMap();

    List getEntriesFor(CommandSender sender);

    int getEntryIndex(CommandSender sender, String name);

    List findEntries(CommandSender sender, String input, BlockPos2 pos);
}
