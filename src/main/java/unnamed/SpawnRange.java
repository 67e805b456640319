/*
 * Holds an immutable height, width, and active flag, along with two static string unscramblers.
 * getRange returns the width and getScale returns the height. The constructor takes height before
 * width.
 */
package unnamed;

public class SpawnRange
{
    private final double width;
    private final double height;
    private final boolean active;

    // Decodes a string XOR-ed with two alternating keys, working from the end.
    public static String unscrambleA(String s)
    {
        // The loop walks from the last index down to the first. The last character is XORed with
        // s0i, the one before it with y, and so on in turn. The key a character gets therefore
        // depends on its distance from the end. In an odd-length string the first character gets
        // s0i, and in an even-length string it gets y. The output always has the input's length,
        // and an empty input returns an empty string. XOR undoes itself, so applying the same
        // method to its own output gives back the input.
        int m = 1 << 3 ^ (3 ^ 5);
        int n = s.length();
        char[] chars = new char[n];
        int y = 2 << 3 ^ 2;
        int x = n - 1;
        int s0i = 5 << 3 ^ 1;
        while (x >= 0)
        {
            int i = x--;
            char c = s.charAt(i);
            c ^= s0i;
            chars[i] = c;

            if (x < 0)
            {
                break;
            }

            i = x--;
            c = s.charAt(i);
            c ^= y;
            chars[i] = c;
        }

        return new String(chars);
    }

    public double getRange()
    {
        return this.width;
    }

    protected SpawnRange(double height, double width, boolean active)
    {
        this.height = height;
        this.width = width;
        this.active = active;
    }

    // Decodes a string XOR-ed with two alternating keys, working from the end.
    public static String unscrambleB(String s)
    {
        // Follows the same end-first alternation as unscrambleA, with s0i on the last character
        // and y on the one before. Only the two key values differ.
        int m = 1 << 3 ^ (3 ^ 5);
        int n = s.length();
        char[] chars = new char[n];
        int y = (2 ^ 5) << 4 ^ 3;
        int x = n - 1;
        int s0i = (3 ^ 5) << 4 ^ 1 << 1;
        while (x >= 0)
        {
            int i = x--;
            char c = s.charAt(i);
            c ^= s0i;
            chars[i] = c;

            if (x < 0)
            {
                break;
            }

            i = x--;
            c = s.charAt(i);
            c ^= y;
            chars[i] = c;
        }

        return new String(chars);
    }

    public boolean isActive()
    {
        return this.active;
    }

    public double getScale()
    {
        return this.height;
    }
}
