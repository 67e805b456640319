/*
 * Holds one saved server entry: name, address, ping results, protocol version, a resource-pack
 * setting and a three-state status. toNbt and fromNbt convert the persistent part to and from a
 * CompoundTag for ServerList. That part is name, address, resource pack and status. MOTD, ping,
 * population and player list are runtime fields that are never stored. copyFrom copies the same
 * persistent part.
 */
package unnamed;

import net.minecraft.util.MapPopulator;
import net.minecraft.world.pathfinder.NodeProcessor;

public class ServerData2
{
    public String serverName;
    public String serverIP;
    public String populationInfo;
    public String serverMOTD;
    public long pingToServer;
    /**
     * This defaults to 47, the same number ServerPinger sends in its handshake.
     */
    public int version = 47;
    public String gameVersion = "";
    public boolean pinged;
    public String playerList;
    /**
     * INITIAL means no saved choice. toNbt writes no boolean for it.
     */
    private ServerStatus status = ServerStatus.INITIAL;
    public static enum ServerStatus { INITIAL, SUCCESSFUL, UNREACHABLE }
    private String resourcePack;

    public ServerData2(String name, String ip)
    {
        this.serverName = name;
        this.serverIP = ip;
    }

    public CompoundTag toNbt()
    {
        final CompoundTag compoundtag = new CompoundTag();
        compoundtag.putString(Path2.unscrambleA(NodeProcessor.e("")), this.serverName);
        compoundtag.putString("", this.serverIP);

        // A null pack is left out, so fromNbt's typed check finds no key and leaves the pack null.
        if (this.resourcePack != null)
        {
            compoundtag.putString(MapPopulator.H(IntHashMap2.xorDecodeB("")), this.resourcePack);
        }

        // SUCCESSFUL stores true, UNREACHABLE stores false, and INITIAL stores nothing. This lets
        // three states fit in one optional boolean.
        if (this.status == ServerStatus.SUCCESSFUL)
        {
            compoundtag.putBoolean(Path2.unscrambleA(NodeProcessor.e("")), true);
        }
        else if (this.status == ServerStatus.UNREACHABLE)
        {
            compoundtag.putBoolean(MapPopulator.H(IntHashMap2.xorDecodeB("")), false);
        }

        return compoundtag;
    }

    public static ServerData2 fromNbt(CompoundTag tag)
    {
        ServerData2 serverdata = new ServerData2(tag.getString(Path2.unscrambleA(IntHashMap2.xorDecodeB(""))), tag.getString(""));

        // The pack is read only when the key holds tag type 8. A missing key or a different type
        // leaves it null.
        if (tag.hasTagOfType(MapPopulator.H(NodeProcessor.e("")), 8))
        {
            serverdata.setResourcePack(tag.getString(Path2.unscrambleA(IntHashMap2.xorDecodeB(""))));
        }

        // Type 1 checks for a stored boolean. True maps to SUCCESSFUL, false to UNREACHABLE, and
        // absence to INITIAL, mirroring toNbt.
        if (tag.hasTagOfType(MapPopulator.H(NodeProcessor.e("")), 1))
        {
            if (tag.getBoolean(Path2.unscrambleA(IntHashMap2.xorDecodeB(""))))
            {
                serverdata.setStatus(ServerStatus.SUCCESSFUL);
            }
            else
            {
                serverdata.setStatus(ServerStatus.UNREACHABLE);
            }
        }
        else
        {
            serverdata.setStatus(ServerStatus.INITIAL);
        }

        return serverdata;
    }

    public ServerStatus getStatus()
    {
        return this.status;
    }

    public void setStatus(ServerStatus status)
    {
        this.status = status;
    }

    public String getResourcePack()
    {
        return this.resourcePack;
    }

    public void setResourcePack(String resourcePack)
    {
        this.resourcePack = resourcePack;
    }

    public void copyFrom(ServerData2 serverDataIn)
    {
        this.serverIP = serverDataIn.serverIP;
        this.serverName = serverDataIn.serverName;
        // MOTD, ping, version, population and player list are not copied.
        this.setStatus(serverDataIn.getStatus());
        this.resourcePack = serverDataIn.resourcePack;
    }

    // XORs the characters from the last one backwards, alternating between two keys
    public static String decodeXorKeyA(final String input)
    {
        final int key = 4 << 3;
        final int length = input.length();
        final char[] decoded = new char[length];
        final int keyA = (2 ^ 5) << 3;
        final int keyB = 5 << 4 ^ 2 << 1;

        int i = length - 1;

        // Walking backwards, an odd-length input ends on keyB at index 0 and an even-length one on
        // keyA.
        while (i >= 0)
        {
            final int idxA = i--;
            final char ch = input.charAt(idxA);
            decoded[idxA] = (char) (ch ^ keyB);

            if (i < 0)
            {
                break;
            }

            final int idxB = i--;
            final char ch2 = input.charAt(idxB);
            decoded[idxB] = (char) (ch2 ^ keyA);
        }

        return new String(decoded);
    }

    // XORs the characters from the last one backwards, alternating between two keys
    public static String decodeXorKeyB(final String input)
    {
        final int key = 4 << 4 ^ (3 << 2 ^ 1);
        final int length = input.length();
        final char[] decoded = new char[length];
        final int keyA = 3 << 3 ^ 1;
        final int keyB = 5 << 4 ^ 3;

        int i = length - 1;

        while (i >= 0)
        {
            final int idxA = i--;
            final char ch = input.charAt(idxA);
            decoded[idxA] = (char) (ch ^ keyB);

            if (i < 0)
            {
                break;
            }

            final int idxB = i--;
            final char ch2 = input.charAt(idxB);
            decoded[idxB] = (char) (ch2 ^ keyA);
        }

        return new String(decoded);
    }
}
