package unnamed;

/**
 * Removes the section sign and non-printable characters from text.
 */
public class TextSanitizer {

    public static final char[] EMPTY = {};

    /**
     * Returns true if the character is a visible printable character other than the section sign.
     */
    public static boolean isPrintable(final char c) {
        return c != 167 && c >= 32 && c != 127;
    }

    /**
     * Removes every character that {@link #isPrintable(char)} rejects.
     */
    public static String stripFormatting(final String text) {
        final StringBuilder sb = new StringBuilder();
        for (final char c : text.toCharArray()) {
            if (isPrintable(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
