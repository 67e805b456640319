/*
 * String helpers: an emptiness test via StringUtils.isEmpty, which is true for null or "", a strip
 * of every match of the compiled pattern, and tick-to-minutes formatting.
 */
package unnamed;

import java.util.regex.Pattern;

import net.minecraft.optifine.Json;
import net.minecraft.realms.RealmsClickableScrolledSelectionList;
import net.minecraft.util.Util;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility methods for formatting and validating strings and times.
 */
public class TimeText {

    private static final Pattern colorCodePattern = Pattern.compile(Feature.decodeReversed(Json.H("")));

    public static boolean isEmpty(final String text) {
        return StringUtils.isEmpty(text);
    }

    public static String stripColorCodes(final String text) {
        return TimeText.colorCodePattern.matcher(text).replaceAll("");
    }

    /**
     * Formats a tick count as minutes and seconds.
     */
    public static String formatTicks(final int ticks) {
        // At 20 ticks a second, 1250 ticks make 62 seconds, or 1 minute with a remainder of 2,
        // which picks the first separator because 2 is below 10.
        final int seconds = ticks / 20;
        final int minutes = seconds / 60;
        final int remainder = seconds % 60;
        return (remainder < 10) ? (minutes + Util.H(RealmsClickableScrolledSelectionList.e("")) + remainder)
                                : (minutes + Feature.decodeReversed("") + remainder);
    }
}
