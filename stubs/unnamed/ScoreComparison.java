// Stand-in for the host game's text formatting codes (its callers name them ScoreComparison): the sixteen colours, the five styles and reset, each with its code character; the other names its callers use stand for one of these.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public enum ScoreComparison {
    BLACK('0', 0), DARK_BLUE('1', 1), DARK_GREEN('2', 2), DARK_AQUA('3', 3), DARK_RED('4', 4), DARK_PURPLE('5', 5), GOLD('6', 6), GRAY('7', 7),
    DARK_GRAY('8', 8), BLUE('9', 9), GREEN('a', 10), AQUA('b', 11), RED('c', 12), LIGHT_PURPLE('d', 13), YELLOW('e', 14), WHITE('f', 15),
    OBFUSCATED('k', -1), BOLD('l', -1), STRIKETHROUGH('m', -1), UNDERLINE('n', -1), ITALIC('o', -1), RESET('r', -1);

    public static final ScoreComparison NONE = RESET;
    public static final ScoreComparison DEFAULT = RESET;
    public static final ScoreComparison A = RED;
    public static final ScoreComparison ERROR = RED;
    public static final ScoreComparison ERROR_COLOR = RED;
    public static final ScoreComparison BAD = RED;
    public static final ScoreComparison separator = RED;
    public static final ScoreComparison ERROR_FORMAT = DARK_RED;
    public static final ScoreComparison ERROR_PREFIX = RED;
    public static final ScoreComparison GOOD = GRAY;
    public static final ScoreComparison LINE_PREFIX = GRAY;
    public static final ScoreComparison style = GRAY;
    public static final ScoreComparison parts = GRAY;
    public static final ScoreComparison HEADER = DARK_PURPLE;
    public static final ScoreComparison SPECIAL = DARK_PURPLE;
    public static final ScoreComparison REGULAR = GREEN;
    public static final ScoreComparison MODIFIER_GOOD = BLUE;
    public static final ScoreComparison NOTICE = YELLOW;
    public static final ScoreComparison SCORE_STYLE = YELLOW;
    public static final ScoreComparison HIGHLIGHT = YELLOW;
    public static final ScoreComparison primaryStyle = WHITE;
    public static final ScoreComparison secondaryStyle = YELLOW;
    public static final ScoreComparison highlightStyle = RED;
    public static final ScoreComparison LOCAL_STYLE = ITALIC;
    public static final ScoreComparison colorPrefix = ITALIC;
    public static final ScoreComparison tail3 = ITALIC;
    public static final ScoreComparison PRIMARY = BOLD;
    public static final ScoreComparison SECONDARY = ITALIC;
    public static final ScoreComparison TERTIARY = UNDERLINE;
    public static final ScoreComparison QUATERNARY = STRIKETHROUGH;
    public static final ScoreComparison QUINARY = OBFUSCATED;
    // style flags its callers hand on as they are: not set
    public static final Boolean needsNewTarget = null;
    public static final Boolean footerFlag = null;

    private final char code;
    private final int colorIndex;

    ScoreComparison(char code, int colorIndex) {
        this.code = code;
        this.colorIndex = colorIndex;
    }

    public char getCode() {
        return this.code;
    }

    public int getColorIndex() {
        return this.colorIndex;
    }

    public int getId() {
        return this.colorIndex;
    }

    public int getValue() {
        return this.colorIndex;
    }

    public int getIndex() {
        return this.colorIndex;
    }

    public boolean isColor() {
        return this.colorIndex >= 0;
    }

    public boolean isFancyStyling() {
        return this.colorIndex < 0 && this != RESET;
    }

    public boolean isFormatting() {
        return this.isFancyStyling();
    }

    public String getFriendlyName() {
        return this.name().toLowerCase();
    }

    public String getName() {
        return this.getFriendlyName();
    }

    @Override
    public String toString() {
        return new String(new char[] {'\u00a7', this.code});
    }

    public static String translate(String text) {
        return text;
    }

    /**
     * Matches only the lowercase constant name, underscores included, so "darkblue" gives null
     * here; the host game strips every non-letter from both sides first and so finds DARK_BLUE.
     */
    public static ScoreComparison getValueByName(String name) {
        if (name == null) {
            return null;
        }
        for (ScoreComparison value : values()) {
            if (value.getFriendlyName().equals(name.toLowerCase())) {
                return value;
            }
        }
        return null;
    }

    public static ScoreComparison fromName(String name) {
        return getValueByName(name);
    }

    public static ScoreComparison fromIndex(int index) {
        if (index < 0) {
            return RESET;
        }
        for (ScoreComparison value : values()) {
            if (value.colorIndex == index) {
                return value;
            }
        }
        return null;
    }

    public static ScoreComparison byId(int index) {
        return fromIndex(index);
    }

    public static ScoreComparison byIndex(int index) {
        return fromIndex(index);
    }

    /**
     * RESET is neither a colour nor a style, so it is never listed here; the host game lists it
     * for every pair of flags, since its test leaves out only colours when colors is false and
     * styles when styles is false.
     */
    public static Collection<String> getValidValues(boolean colors, boolean styles) {
        List<String> names = new ArrayList<String>();
        for (ScoreComparison value : values()) {
            if ((value.isColor() && colors) || (value.isFancyStyling() && styles)) {
                names.add(value.getFriendlyName());
            }
        }
        return names;
    }
}
