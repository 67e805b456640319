/*
 * Classifies the host operating system from a JVM system property. The class also bundles two
 * static string unmasking helpers of the same form used elsewhere in this package.
 */
package unnamed;

import net.minecraft.client.gui.GuiSlot;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.optifine.ConnectedParser;

public class OsDetector {
    // Unmasks the string from its end, alternating two XOR masks.
    public static String decryptStringA(String input) {
        int index;
        int unusedMask = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        char[] chars = new char[input.length()];
        int secondMask = 4 << 4 ^ 3 << 1;
        int cursor = index = chars.length - 1;
        int firstMask = 4 << 3 ^ (2 ^ 5);
        // Indexes from the end: each pass masks index i with firstMask and index i-1 with
        // secondMask. The break stops a one-character remainder from reading index -1.
        while (cursor >= 0) {
            chars[index] = (char)(input.charAt(index) ^ firstMask);
            if (--index < 0) break;
            chars[index] = (char)(input.charAt(index) ^ secondMask);
            cursor = --index;
        }
        return new String(chars);
    }

    public static OsType detectOperatingSystem() {
        String string;
        // Lowercases the property value and tests substrings in a fixed order, returning on the
        // first hit, so an earlier check shadows any later one that would also match. TERTIARY and
        // QUATERNARY each accept two substrings, and anything unmatched becomes OTHER.
        if ((string = System.getProperty(PatternMatch.decodeStringD(EntityLookHelper.H(""))).toLowerCase()).contains(GuiSlot.e(ConnectedParser.B("")))) {
            return OsType.PRIMARY;
        }
        if (string.contains(PatternMatch.decodeStringD(EntityLookHelper.H("")))) {
            return OsType.SECONDARY;
        }
        if (string.contains(GuiSlot.e(ConnectedParser.B("")))) {
            return OsType.TERTIARY;
        }
        if (string.contains(PatternMatch.decodeStringD(EntityLookHelper.H("")))) {
            return OsType.TERTIARY;
        }
        if (string.contains(GuiSlot.e(ConnectedParser.B("")))) {
            return OsType.QUATERNARY;
        }
        if (string.contains(PatternMatch.decodeStringD(EntityLookHelper.H("")))) {
            return OsType.QUATERNARY;
        }
        return OsType.OTHER;
    }

    // Unmasks the string from its end, alternating two XOR masks.
    public static String decryptStringB(String input) {
        int index;
        int unusedMask = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        char[] chars = new char[input.length()];
        int secondMask = 3 << 3 ^ 3;
        int cursor = index = chars.length - 1;
        int firstMask = (2 ^ 5) << 4 ^ 3;
        // Uses the same backward two-at-a-time walk as decryptStringA, only with different mask
        // values.
        while (cursor >= 0) {
            chars[index] = (char)(input.charAt(index) ^ firstMask);
            if (--index < 0) break;
            chars[index] = (char)(input.charAt(index) ^ secondMask);
            cursor = --index;
        }
        return new String(chars);
    }
}
