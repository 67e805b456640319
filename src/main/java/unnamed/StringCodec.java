/*
 * Static helpers that map a string to one of the same length by XOR-ing each char with one of two
 * keys, alternating by position counted from the end; an empty string gives an empty string.
 * decode and xorDecodeC return their input unchanged.
 */
package unnamed;

/**
 * Provides access to some simple string decoding methods
 */
public abstract class StringCodec {

    public static String xorDecodeReversed(String encoded) {
        char[] decoded = new char[encoded.length()];

        // The keys work out to odd = 81 and even = 67. The last char uses even, the one before it
        // uses odd, and so on backwards.
        int odd = (5 << 4) ^ 1;
        int even = (4 << 4) ^ 3;

        for (int i = encoded.length() - 1; i >= 0; --i) {
            decoded[i] = (char)(encoded.charAt(i--) ^ even);

            if (i < 0) {
                break;
            }

            decoded[i] = (char)(encoded.charAt(i) ^ odd);
        }

        return new String(decoded);
    }

    public static String xorDecode(String encoded) {
        char[] decoded = new char[encoded.length()];

        // Here odd = 80 and even = 4, and the last char uses odd.
        int odd = 5 << 4;
        int even = 4;

        for (int i = encoded.length() - 1; i >= 0; --i) {
            decoded[i] = (char)(encoded.charAt(i--) ^ odd);

            if (i < 0) {
                break;
            }

            decoded[i] = (char)(encoded.charAt(i) ^ even);
        }

        return new String(decoded);
    }

    public static String decode(String s) {
        return s;
    }

    public static String xorDecodeC(String s) {
        return s;
    }
}
