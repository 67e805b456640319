/*
 * Signals a FormattedComponent whose format cannot be split into parts, with a message formatted
 * from a decoded template; it also holds static helpers that transform strings character by
 * character.
 */
package unnamed;

import net.minecraft.realms.Realms;

public class FormatException extends IllegalArgumentException {
    /**
     * Formats the template with the bad argument index first, then the component.
     */
    public FormatException(FormattedComponent formattedComponent, int n) {
        super(String.format(TextDecoder.decodeStringB(Realms.H("")), n, formattedComponent));
    }

    /**
     * Formats the component first, then the extra text, such as the offending token from parse.
     */
    public FormatException(FormattedComponent formattedComponent, String string) {
        super(String.format(LookHelper.decodeLabel(StatValue.xorDecodeA("")), formattedComponent, string));
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public FormatException(FormattedComponent formattedComponent, Throwable throwable) {
        super(String.format(TextDecoder.decodeStringB(Realms.H("")), formattedComponent), throwable);
    }

    // XORs characters from the end, alternating between two fixed keys.
    public static String xorDecode(String encoded) {
        char[] data = encoded.toCharArray();
        for (int i = data.length - 1; i >= 0; i -= 2) {
            data[i] = (char) (data[i] ^ 0x1B);
            if (i - 1 >= 0) {
                data[i - 1] = (char) (data[i - 1] ^ 0x0F);
            }
        }
        return new String(data);
    }

    /**
     * Same backward pairwise walk as xorDecode, but with another key pair; running it twice
     * returns the input, because XOR undoes itself.
     */
    public static String xorDecodeAlt(String encoded) {
        char[] data = encoded.toCharArray();
        for (int i = data.length - 1; i >= 0; i -= 2) {
            data[i] = (char) (data[i] ^ 0x11);
            if (i - 1 >= 0) {
                data[i - 1] = (char) (data[i - 1] ^ 0x57);
            }
        }
        return new String(data);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String expand(String s) {
        return s;
    }
}
