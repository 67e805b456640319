/*
 * Draws one block as an item and carries two string decoders of the same shape with different
 * keys. renderItem sets the colour, turns the model 90 degrees about the Y axis and hands a new
 * ItemStack2 of the block to the shared SpecialRenderer instance.
 */
package unnamed;

public class ItemRenderHelper {
    public void renderItem(Block3 item, float alpha) {
        // alpha is passed as red, green and blue, while the fourth argument is fixed at 1.0. The
        // method does not reset the colour or the rotation afterwards.
        GlStateManager2.setColor4(alpha, alpha, alpha, 1.0F);
        GlStateManager2.rotate(90F, 0, 1, 0);
        SpecialRenderer.INSTANCE.render(new ItemStack2(item));
    }

    // XOR-decodes the string from its last character backwards, alternating between two keys
    public static String decodeXorA(String input) {
        int v = 3 << 3 ^ 5;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3 ^ 1;
        int index = length - 1;
        int firstKey = (2 ^ 5) << 3 ^ (2 ^ 5);

        // The index drops by two per pass, so positions counted from the end alternate between
        // firstKey and secondKey.
        while(index >= 0) {
            chars[index] = (char) (input.charAt(index--) ^ firstKey);
            if(index < 0) break;
            chars[index] = (char) (input.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    // XOR-decodes the string from its last character backwards, alternating between two keys
    public static String decodeXorB(String input) {
        int v = 5 << 4 ^ 2 << 1;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ 2;
        int index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 1 << 1;

        // As in decodeXorA, the last character always takes firstKey and an odd length ends on
        // firstKey at index 0.
        while(index >= 0) {
            chars[index] = (char) (input.charAt(index--) ^ firstKey);
            if(index < 0) break;
            chars[index] = (char) (input.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }
}
