/*
 * Unchecked exception that carries a CrashReport and reports the report's description and cause as
 * its own message and cause by overriding getMessage and getCause. The constructor passes nothing
 * to the superclass. The class also holds two back-to-front XOR string routines and three helpers
 * that return their input.
 */
package unnamed;

public class WrappedException extends RuntimeException {
    /**
     * A null report makes getMessage and getCause, and so any printing of the stack trace, throw
     * NullPointerException.
     */
    private final CrashReport report;

    @Override
    public String getMessage() {
        return this.report.getDescription();
    }

    public static String decode(String key) {
        int i = (3 ^ 5) << 4 ^ 5 << 1;
        char[] chars = new char[key.length()];
        int xor = (2 ^ 5) << 3;
        int w = (3 ^ 5) << 4 ^ 5 << 1;

        // Decodes from the end, alternating the two keys
        for (int z = chars.length - 1; z >= 0; z--) {
            chars[z] = (char) (key.charAt(z) ^ w);
            if (--z < 0) {
                break;
            }
            chars[z] = (char) (key.charAt(z) ^ xor);
        }

        return new String(chars);
    }

    public WrappedException(CrashReport report) {
        this.report = report;
    }

    @Override
    public Throwable getCause() {
        return this.report.getCause();
    }

    /**
     * Uses the same alternation as decode, with n on the last character and xor on the one before
     * it.
     */
    public static String decodeAlternate(String key) {
        int i = 4 << 4 ^ (3 << 2 ^ 1);
        char[] chars = new char[key.length()];
        int xor = 5 << 3 ^ 1;
        int n = 4 << 4 ^ 3;

        for (int z = chars.length - 1; z >= 0; z--) {
            chars[z] = (char) (key.charAt(z) ^ n);
            if (--z < 0) {
                break;
            }
            chars[z] = (char) (key.charAt(z) ^ xor);
        }

        return new String(chars);
    }

    public CrashReport getCrashReport() {
        return this.report;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String unscrambleCause(String s) {
        return s;
    }

    public static String unscrambleMessage(String s) {
        return s;
    }
}
