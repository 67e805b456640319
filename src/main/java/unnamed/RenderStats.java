/*
 * Keeps render values in static fields that setup fills from an entity, so all callers share one
 * copy and must call setup before reading them. progress is the entity's getHealth() divided by
 * its getScale(), maxProgress is fixed at 100, text is the formatted text of the entity's color,
 * and flag is the value passed in.
 */
package unnamed;

public final class RenderStats {
    public static String text;
    public static int maxProgress;
    public static boolean flag;
    public static float progress;

    public static void setup(ColorableEntity entity, boolean val) {
        progress = entity.getHealth() / entity.getScale();
        maxProgress = 100;
        text = entity.getColor().getFormattedText();
        flag = val;
    }

    /**
     * Walks the string backward, XOR-ing the characters with n6 and n4 in turn.
     */
    public static String decodeXorA(String encoded) {
        final int n = (3 ^ 5) << 4 ^ (2 ^ 5);
        final int length = encoded.length();
        final char[] array = new char[length];
        final int n4 = 5 << 3 ^ 5;
        int i = length - 1;
        final int n6 = (2 ^ 5) << 4 ^ 2 << 1;
        while (i >= 0) {
            int n7 = i--;
            array[n7] = (char) (encoded.charAt(n7) ^ n6);
            if (i >= 0) {
                final int n8 = i--;
                array[n8] = (char) (encoded.charAt(n8) ^ n4);
            }
        }
        return new String(array);
    }

    /**
     * Uses the same backward walk, with keys n5 and n3.
     */
    public static String decodeXorB(String encoded) {
        final int n = 4 << 4 ^ 1 << 1;
        final int n2 = 3 ^ 5;
        final int length = encoded.length();
        final char[] array = new char[length];
        final int n3 = n2 << 3 ^ 0x4;
        int i = length - 1;
        final int n4 = 1 << 3;
        int n5 = n4 ^ 0x4;
        while (i >= 0) {
            int n6 = i--;
            array[n6] = (char) (encoded.charAt(n6) ^ n5);
            if (i >= 0) {
                final int n7 = i--;
                array[n7] = (char) (encoded.charAt(n7) ^ n3);
            }
        }
        return new String(array);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeXor(String s) {
        return s;
    }
}
