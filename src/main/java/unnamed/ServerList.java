/*
 * Keeps the ordered list of saved servers and persists it as one tag file in the game directory.
 * The constructor loads at once. loadServers replaces the list with the file's entries, and
 * saveServers writes every entry back through ServerData2.toNbt. Only swapServers saves by itself,
 * so callers of addServer, removeServer and setServer must call saveServers. Errors are logged,
 * not thrown.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.DestroyBlockProgress;
import net.minecraft.optifine.WorldServerMultiOF;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerList
{
    private static final Logger logger = LogManager.getLogger();
    private final GameClient minecraft;
    private final List servers = Lists.newArrayList();

    public ServerList(GameClient mcIn)
    {
        this.minecraft = mcIn;
        this.loadServers();
    }

    public void loadServers()
    {
        try
        {
            // Clearing first means a missing file or a read error leaves an empty list, not stale
            // entries.
            this.servers.clear();
            CompoundTag nbttagcompound = CompressedStreamTools2.readFile(new File(this.minecraft.gameDir, InvalidStateError.decodeText(DestroyBlockProgress.e(""))));

            if (nbttagcompound == null)
            {
                return;
            }

            // Type 10 requests a list of compound tags, one per server.
            ListTag nbttaglist = nbttagcompound.getList(MissingResourceException.xorTextA(WorldServerMultiOF.H("")), 10);

            for (int i = 0; i < nbttaglist.size(); ++i)
            {
                this.servers.add(ServerData2.fromNbt(nbttaglist.getCompound(i)));
            }
        }
        catch (Exception exception)
        {
            logger.error(InvalidStateError.decodeText(DestroyBlockProgress.e("")), exception);
        }
    }

    public void saveServers()
    {
        try
        {
            final ListTag nbttaglist = new ListTag();
            // Both variables hold the same iterator, so the loop is one ordered pass over every
            // entry.
            Iterator iterator; Iterator cursor = iterator = this.servers.iterator();

            while (cursor.hasNext())
            {
                final ServerData2 serverdata = (ServerData2)iterator.next();
                cursor = iterator;
                nbttaglist.add(serverdata.toNbt());
            }

            final CompoundTag nbttagcompound = new CompoundTag();
            nbttagcompound.put(MissingResourceException.xorTextA(WorldServerMultiOF.H("")), nbttaglist);
            CompressedStreamTools2.writeSafely(nbttagcompound, new File(this.minecraft.gameDir, InvalidStateError.decodeText(DestroyBlockProgress.e(""))));
        }
        catch (Exception exception)
        {
            logger.error(MissingResourceException.xorTextA(WorldServerMultiOF.H("")), exception);
        }
    }

    public ServerData2 getServer(int index)
    {
        return (ServerData2)this.servers.get(index);
    }

    public void removeServer(int index)
    {
        this.servers.remove(index);
    }

    public void addServer(ServerData2 server)
    {
        this.servers.add(server);
    }

    public int getSize()
    {
        return this.servers.size();
    }

    public void swapServers(int first, int second)
    {
        // Both getServer calls run before any set, so a bad index throws with the list unchanged.
        final ServerData2 serverdata = this.getServer(first);
        this.servers.set(first, this.getServer(second));
        this.servers.set(second, serverdata);
        this.saveServers();
    }

    public void setServer(int index, ServerData2 server)
    {
        this.servers.set(index, server);
    }

    public static void replaceServer(ServerData2 server)
    {
        // The constructor already reads the file, and the load below reads it again. The result is
        // a fresh copy of the saved list, separate from any in-memory instance.
        final ServerList serverlist = new ServerList(GameClient.getInstance());
        serverlist.loadServers();

        for (int i = 0; i < serverlist.getSize(); ++i)
        {
            final ServerData2 serverdata = serverlist.getServer(i);

            // Only the first entry matching both name and address is replaced. With no match, the
            // list is saved back unchanged.
            if (serverdata.serverName.equals(server.serverName) && serverdata.serverIP.equals(server.serverIP))
            {
                serverlist.setServer(i, server);
                break;
            }
        }

        serverlist.saveServers();
    }
}
