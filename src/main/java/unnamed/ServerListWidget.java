/*
 * Scrolling list for the server selection screen that joins three sources into one index space:
 * saved servers first, then a single scanning row, then LAN servers. setServers and setLanServers
 * each rebuild their part from scratch, and selection is held here as one flat index, with -1
 * meaning none.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ServerListWidget extends AbstractEntryList
{

    private final ServerSelectionScreen listener;
    private final List serverEntries = Lists.newArrayList();
    private final List lanEntries = Lists.newArrayList();
    private final EntryRow addEntry;
    private int selectedIndex;

    public ServerListWidget(ServerSelectionScreen listener, GameClient client, int width, int height, int top, int bottom, int slotHeight)
    {
        super(client, width, height, top, bottom, slotHeight);
        this.addEntry = new ScanningEntry();
        this.selectedIndex = -1;
        this.listener = listener;
    }

    @Override
    public EntryRow getEntry(int index)
    {
        if (index < this.serverEntries.size())
        {
            return (EntryRow)this.serverEntries.get(index);
        }
        else
        {
            index -= this.serverEntries.size();
            // Indices past the saved servers are shifted down; 0 is the scanning row and the rest
            // map into lanEntries. Example: with 3 saved servers, index 3 is the scanning row and
            // index 5 is lanEntries[1].
            return index == 0 ? this.addEntry : (EntryRow)this.lanEntries.get(index - 1);
        }
    }

    @Override
    protected int getItemCount()
    {
        // The +1 counts the scanning row, which is present even when both lists are empty.
        return this.serverEntries.size() + 1 + this.lanEntries.size();
    }

    @Override
    protected boolean isItemSelected(int index)
    {
        return index == this.selectedIndex;
    }

    public int getSelectedIndex()
    {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int index)
    {
        this.selectedIndex = index;
    }

    public void setServers(ServerList servers)
    {
        this.serverEntries.clear();

        for (int i = 0; i < servers.getSize(); ++i)
        {
            // Entries are recreated, so per-entry state such as the last click time and the
            // applied icon string starts over.
            this.serverEntries.add(new ServerListEntry(this.listener, servers.getServer(i)));
        }
    }

    public void setLanServers(List lanServers)
    {
        this.lanEntries.clear();

        // All the work happens in the loop's update clause; the body is empty.
        for (Iterator iterator = lanServers.iterator(); iterator.hasNext(); this.lanEntries.add(new ServerEntry(this.listener, (LanServerInfo)iterator.next())))
        {
            ;
        }
    }

    @Override
    public int getRowWidth()
    {
        // Rows are 85 pixels wider than the base width.
        return super.getRowWidth() + 85;
    }

    @Override
    protected int getHeaderBottom()
    {
        // The header takes 30 pixels more than the base.
        return super.getHeaderBottom() + 30;
    }

}
