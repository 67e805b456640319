// Stand-in for the host game's client translation helper: formats a key through the translations; its decoder hands text back unchanged.
package unnamed;

public class LocalizedText {
    public static String format(String key, Object... args) {
        return Translations.format(key, args);
    }

    public static String xorTextSecondary(String s) {
        return s;
    }
}
