/*
 * Static front that sends format, translate, hasTranslation and getLastUpdate to the shared
 * LanguageMap2.instance; translateLocal reads a second map built separately from the same
 * resource, which replaceTranslations does not touch.
 */
package unnamed;

public class Translations
{
    private static LanguageMap2 primary = LanguageMap2.instance;
    private static LanguageMap2 secondary = new LanguageMap2();

    public static String format(String key, Object ... args)
    {
        return primary.format(key, args);
    }

    public static String translate(String key)
    {
        return primary.translate(key);
    }

    public static long getLastUpdate()
    {
        return primary.getLastUpdate();
    }

    public static String translateLocal(String key)
    {
        return secondary.translate(key);
    }

    public static boolean hasTranslation(String key)
    {
        return primary.hasTranslation(key);
    }
}
