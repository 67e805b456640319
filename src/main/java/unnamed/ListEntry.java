/*
 * Base entry for the JSON-backed lists, holding one key object; it also carries two static XOR
 * string decoders.
 */
package unnamed;

import com.google.gson.JsonObject;

public class ListEntry
{
    /**
     * Subclasses use an address String for IP bans and a GameProfile for ops.
     */
    private final Object key;

    public ListEntry(Object key)
    {
        this.key = key;
    }

    Object getKey()
    {
        return this.key;
    }

    /**
     * Entries never expire unless a subclass overrides this, as BanEntry does.
     */
    boolean hasExpired()
    {
        return false;
    }

    protected void writeJson(JsonObject jsonObject)
    {
    }

    /**
     * The JSON object is not read here; subclasses parse their own fields and pass the key in.
     */
    protected ListEntry(Object key, JsonObject json)
    {
        this.key = key;
    }

    // XOR-decodes from the end, alternating between two keys
    public static String unscramble(String str)
    {
        int i = 3 ^ 4 << 3;
        int j = str.length();
        char[] achar = new char[j];
        int k = 2 << 3 ^ 3;
        int l = j - 1;
        int i1 = (2 ^ 5) << 3 ^ (3 ^ 5);

        while (l >= 0)
        {
            // Worked values: i1 is (7 << 3) ^ 6 = 62 and k is 16 ^ 3 = 19, since shift binds
            // tighter than XOR. For a three-char string, index 2 and index 0 use 62 and index 1
            // uses 19. An empty string returns empty.
            achar[l] = (char)(str.charAt(l--) ^ i1);

            if (l < 0)
            {
                break;
            }

            achar[l] = (char)(str.charAt(l--) ^ k);
        }

        return new String(achar);
    }

    // XOR-decodes from the end, alternating between two keys
    public static String unscrambleAlt(String str)
    {
        int i = (2 ^ 5) << 3 ^ (3 ^ 5);
        int j = str.length();
        char[] achar = new char[j];
        int k = 5 << 3 ^ (2 ^ 5);
        int l = j - 1;
        int i1 = 4 << 3;

        while (l >= 0)
        {
            // Same scheme, with i1 = 4 << 3 = 32 on the last char and k = 40 ^ 7 = 47 on the one
            // before.
            achar[l] = (char)(str.charAt(l--) ^ i1);

            if (l < 0)
            {
                break;
            }

            achar[l] = (char)(str.charAt(l--) ^ k);
        }

        return new String(achar);
    }
}
