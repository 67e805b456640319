/*
 * Holds a texture id with its target and format as one record. It also has string helpers that XOR
 * characters with masks that alternate from the string's end.
 */
package wellevia.client;

public class MultiTexID
{
    public int target;
    public int format;
    public int textureId;

    public MultiTexID(int textureId, int target, int format)
    {
        this.textureId = textureId;
        this.target = target;
        this.format = format;
    }

    public static String xorCharsA(String par0Str)
    {
        // Both masks come from the same expression, so every character gets the same XOR.
        int xor_3 = 5 << 4 ^ 2 << 1;
        int xor_5 = 5 << 4 ^ 2 << 1;
        char[] chars = new char[par0Str.length()];

        for (int i = chars.length - 1; i >= 0; --i)
        {
            chars[i] = (char)(par0Str.charAt(i) ^ xor_5);

            if (--i < 0)
            {
                break;
            }

            chars[i] = (char)(par0Str.charAt(i) ^ xor_3);
        }

        return new String(chars);
    }

    public static String xorCharsB(String par0Str)
    {
        int xor_3 = (3 ^ 5) << 3 ^ (3 ^ 5);
        int xor_5 = 3 << 3 ^ 2;
        char[] chars = new char[par0Str.length()];

        for (int i = chars.length - 1; i >= 0; --i)
        {
            // Uses the same pairing as xorCharsA, but here the two masks differ, so characters
            // alternate between them starting from the last. XOR undoes itself, so a second pass
            // returns the original.
            chars[i] = (char)(par0Str.charAt(i) ^ xor_5);

            if (--i < 0)
            {
                break;
            }

            chars[i] = (char)(par0Str.charAt(i) ^ xor_3);
        }

        return new String(chars);
    }

    public static String H(String s) {
        return s;
    }

    public static String e(String s) {
        return s;
    }
}
