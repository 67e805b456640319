/*
 * Program entry point. main puts a fixed prefix array, which is empty here, in front of the
 * command-line arguments and passes the joined array to the imported client Main. concatArrays
 * does the joining. decode returns its argument unchanged. The two unscramblers use the same
 * end-first alternating XOR scheme as the other classes, each with its own keys.
 */
package unnamed;

import java.util.Arrays;

import net.minecraft.client.main.Main;

public class Start
{
    // Decodes a string XOR-ed with two alternating keys, working from the end.
    public static String unscrambleA(String s)
    {
        // Starting from the last character, s0i and y are applied in turn toward index 0. Output
        // length always equals input length.
        int m = 4 << 3 ^ 5;
        int n = s.length();
        char[] chars = new char[n];
        int y = 4 << 3;
        int x = n - 1;
        int s0i = 4 << 4 ^ (2 << 2 ^ 1);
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

    public static <T> T[] concatArrays(T[] first, T[] second)
    {
        // Arrays.copyOf keeps the runtime element type of first and pads the result with nulls.
        // arraycopy then fills those slots with second. For example, ["a"] joined with ["b","c"]
        // gives ["a","b","c"]. A null array throws NullPointerException.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    // Decodes a string XOR-ed with two alternating keys, working from the end.
    public static String unscrambleB(String s)
    {
        // Same end-first alternation as unscrambleA, but with its own two keys.
        int m = 4 << 4 ^ 2 << 1;
        int n = s.length();
        char[] chars = new char[n];
        int y = (2 ^ 5) << 4 ^ 5 << 1;
        int x = n - 1;
        int s0i = 5 << 4 ^ 2 << 1;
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

    public static void main(String[] args)
    {
        // The prefix array is empty, so the client receives exactly the given arguments.
        String[] extraArgs = { };
        Main.main(concatArrays(extraArgs, args));
    }

    public static String decode(String s) {
        return s;
    }
}
