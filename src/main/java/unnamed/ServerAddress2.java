/*
 * Turns a user-entered server address into a host and port. parse splits the text on a separator.
 * It also handles a form that starts with a marker character, keeping the host between that marker
 * and a closing delimiter. When the port comes out as 25565, resolveSrv asks a directory context
 * for a replacement host and port, and falls back to the address and 25565 on any failure. getHost
 * returns the host in ASCII form through IDN.
 */
package unnamed;

import java.net.IDN;
import java.util.Hashtable;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import net.minecraft.realms.RealmsClickableScrolledSelectionList;
import net.minecraft.server.management.UserListEntry;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.ChunkPrimer;

public class ServerAddress2
{
    private final String host;
    private final int port;

    public static ServerAddress2 parse(final String address)
    {
        if (address == null)
        {
            return null;
        }
        else
        {
            // This is the default split, which is replaced below if the address uses the marker
            // form.
            String[] parts = address.split(ChunkPrimer.H(WorldChunkManager.H("")));

            if (address.startsWith(UserListEntry.e("")))
            {
                int i = address.indexOf(ChunkPrimer.H(RealmsClickableScrolledSelectionList.e("")));

                // i > 0 requires the closing delimiter to come after the opening marker. The host
                // is the text between them, without the first character.
                if (i > 0)
                {
                    String s = address.substring(1, i);
                    String s1 = address.substring(i + 1).trim();

                    if (s1.startsWith(UserListEntry.e(WorldChunkManager.H(""))) && s1.length() > 0)
                    {
                        // Drops one leading character so only the port text is left. Without it,
                        // the port falls back to the default.
                        s1 = s1.substring(1);
                        parts = new String[] {s, s1};
                    }
                    else
                    {
                        parts = new String[] {s};
                    }
                }
            }

            // More than two pieces keeps the whole address as the host and applies the default
            // port.
            if (parts.length > 2)
            {
                parts = new String[] {address};
            }

            String s2 = parts[0];
            int j = parts.length > 1 ? parsePort (parts[1], 25565) : 25565;

            // A typed 25565 also triggers the lookup, since it cannot be told apart from the
            // default.
            if (j == 25565)
            {
                String[] astring = resolveSrv(s2);
                s2 = astring[0];
                j = parsePort (astring[1], 25565);
            }

            return new ServerAddress2(s2, j);
        }
    }

    private ServerAddress2(final String hostIn, final int portIn)
    {
        this.host = hostIn;
        this.port = portIn;
    }

    public String getHost()
    {
        // Converts an internationalized host name to its ASCII-compatible form on each call. The
        // stored host is left as parsed.
        return IDN.toASCII(this.host);
    }

    public int getPort()
    {
        return this.port;
    }

    // Looks the host up through a directory context; falls back to the address itself and the default port
    private static String[] resolveSrv(final String address)
    {
        try
        {
            ChunkPrimer.H(WorldChunkManager.H(""));
            // If this class cannot be loaded it throws, and the catch returns the fallback.
            Class.forName (UserListEntry.e(RealmsClickableScrolledSelectionList.e("")));
            final Hashtable<String, String> hashtable = new Hashtable<String, String>();
            hashtable.put (ChunkPrimer.H(WorldChunkManager.H("")), UserListEntry.e(RealmsClickableScrolledSelectionList.e("")));
            hashtable.put (ChunkPrimer.H(WorldChunkManager.H("")), UserListEntry.e(RealmsClickableScrolledSelectionList.e("")));
            hashtable.put (ChunkPrimer.H(WorldChunkManager.H("")), UserListEntry.e(RealmsClickableScrolledSelectionList.e("")));
            final DirContext dirContext = new InitialDirContext(hashtable);
            final Attributes attributes = dirContext.getAttributes (ChunkPrimer.H(WorldChunkManager.H("")) + address, new String[] {UserListEntry.e(RealmsClickableScrolledSelectionList.e(""))});
            // The value is split into at most four fields: the fourth becomes the host and the
            // third the port. Fewer fields throw, which also lands in the fallback.
            final String[] as = attributes.get(ChunkPrimer.H(WorldChunkManager.H(""))).get().toString().split(UserListEntry.e(RealmsClickableScrolledSelectionList.e("")), 4);
            return new String[] {as[3], as[2]};
        }
        catch (final Throwable throwable)
        {
            // Catching Throwable means any failure, errors included, yields the unchanged address
            // and the default port.
            return new String[] {address, Integer.toString(25565)};
        }
    }

    private static int parsePort(final String port, final int defaultPort)
    {
        try
        {
            // A null port throws on trim, and non-numeric or out-of-range text fails to parse.
            // Both return defaultPort.
            return Integer.parseInt(port.trim());
        }
        catch (final Exception exception)
        {
            return defaultPort;
        }
    }

    // XORs the characters from the last one backwards, alternating between two keys
    public static String decodeXorShiftA(final String input)
    {
        final int key = 2 << 3;
        final int length = input.length();
        final char[] decoded = new char[length];
        final int keyA = (2 ^ 5) << 4 ^ 1;
        final int keyB = 4 << 3 ^ 2;

        int i = length - 1;

        // An odd-length input ends on keyB at index 0.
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
    public static String decodeXorShiftB(final String input)
    {
        final int key = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        final int length = input.length();
        final char[] decoded = new char[length];
        final int keyA = 5 << 3 ^ 1;
        final int keyB = 5 << 3 ^ 1;

        // Both keys are equal here, so every character gets the same XOR despite the alternation.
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

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String s) {
        return s;
    }
}
