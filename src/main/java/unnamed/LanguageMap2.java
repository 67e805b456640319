/*
 * Builds a map from key=value lines of a bundled resource at construction and answers lookups from
 * it, falling back to the key itself when there is no entry. Each value has the matches of a
 * pattern rewritten before it is stored, and format then passes the stored text to String.format
 * with the caller's arguments. replaceTranslations swaps the whole map of the shared instance and
 * stamps lastUpdate.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import net.minecraft.client.AnvilConverterException;
import net.minecraft.optifine.RandomMobsProperties;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class LanguageMap2
{
    /** Splits the keys and values of the properties file. */
    private static final Splitter splitter = Splitter.on('=').limit(2);
    private static final Pattern pattern = Pattern.compile(EffectSet.xorDecodeA(MoveHelper2.decodeText("")));

    /** The string translate map. */
    private final Map translations = Maps.newHashMap();
    private long lastUpdate;
    static LanguageMap2 instance = new LanguageMap2();

    public synchronized String format(String key, Object ... args)
    {
        String translated = this.lookup(key);

        try
        {
            // If the arguments don't fit the text, for example a %d with no argument, the
            // IllegalFormatException is caught and a prefixed copy of the unformatted text is
            // returned instead.
            return String.format(translated, args);
        }
        catch (IllegalFormatException e)
        {
            return new StringBuilder().insert(0, AnvilConverterException.e(RandomMobsProperties.H_3(""))).append(translated).toString();
        }
    }

    public synchronized boolean hasTranslation(String key)
    {
        return this.translations.containsKey(key);
    }

    public LanguageMap2()
    {
        try
        {
            Iterator lines = IOUtils.readLines(LanguageMap2.class.getResourceAsStream(AnvilConverterException.e(RandomMobsProperties.H_3(""))), Charsets.UTF_8).iterator();

            while (lines.hasNext())
            {
                String line;

                // blank lines and comment lines are skipped
                if ((line = (String)lines.next()).isEmpty() || line.charAt(0) == '#')
                {
                    continue;
                }

                // With a limit of 2, only the first '=' splits, so "a=b=c" gives key "a" and value
                // "b=c"; a line with no '=' yields one part and is skipped.
                String[] parts = (String[])Iterables.toArray(splitter.split(line), String.class);

                if (parts == null || parts.length != 2)
                {
                    continue;
                }

                String key = parts[0];
                String value = pattern.matcher(parts[1]).replaceAll(EffectSet.xorDecodeA(MoveHelper2.decodeText("")));
                this.translations.put(key, value);
            }

            // Reached only after every line has been read, so lastUpdate is stamped only by a load
            // that finishes without an exception.
            this.lastUpdate = System.currentTimeMillis();
        }
        catch (IOException e)
        {
            // entries read so far are kept; lastUpdate stays unset
        }
    }

    public static synchronized void replaceTranslations(Map newTranslations)
    {
        // The map is cleared before it is filled, so keys absent from newTranslations no longer
        // resolve and fall back to the key itself.
        instance.translations.clear();
        instance.translations.putAll(newTranslations);
        instance.lastUpdate = System.currentTimeMillis();
    }

    public synchronized String translate(String key)
    {
        return this.lookup(key);
    }

    public long getLastUpdate()
    {
        return this.lastUpdate;
    }

    private String lookup(String key)
    {
        String translated = (String)this.translations.get(key);
        // An unknown key such as "x.y" comes back unchanged as "x.y".
        return translated == null ? key : translated;
    }
}
