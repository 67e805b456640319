/*
 * Holds one stat's integer value and optional JsonSerializable data, filled by
 * ServerStatsFile.parseJson and written by toJson. The class also carries two static XOR string
 * decoders that do not touch these fields.
 */
package unnamed;

public class StatValue {
    private int value;
    /**
     * Null unless set; toJson uses null to choose the bare-number form.
     */
    private JsonSerializable data;

    // Decodes a string by XOR-ing characters from the end with two alternating keys
    public static String decodeXorA(final String input ){
        final char[] chars = new char[input.length()];
        int i = input.length() - 1;
        final int z = 3 ^ 5;
        // Shift binds tighter than XOR, so this is 1 ^ (z << 3).
        final int w = 1 ^ z << 3;
        final int x = 5 << 4;
        final int y = x ^ 1;
        // Starting at the last index, the key w goes to the last character, y to the one before
        // it, and so on. Each character stays at its own index, so the output has the input's
        // length.
        while (i >= 0) {chars[i] = (char)(input.charAt(i ) ^ w );if (--i < 0) {break;}chars[i] = (char)(input.charAt(i) ^ y);--i;}
        return new String(chars);
    }

    public void setData(final JsonSerializable dataIn) {
        this.data = dataIn;
    }

    public int getValue() {
        return this.value;
    }

    // Decodes a string by XOR-ing characters from the end with two alternating keys
    public static String decodeXorB(final String input ){
        final char[] chars = new char[input.length()];
        int i = input.length() - 1;
        final int z = 4;
        final int w = 4 << 3;
        final int x = 3 ^ 5;
        final int y = 1 << 1;
        final int s = x << 4;
        final int l = y ^ s;
        final int m = z ^ w;
        final int n = 5;
        final int k = 5;
        // As above, this is k ^ (n << 3).
        final int r = k ^ n << 3;
        final int o = r ^ 2;
        // Same backward walk, alternating o and m starting from the last character.
        while (i >= 0) {chars[i] = (char)(input.charAt(i) ^ o);--i;if (i < 0) {break;}chars[i] = (char)(input.charAt(i ) ^ m );--i;}
        return new String(chars);
    }

    public void setValue(final int valueIn) {
        this.value = valueIn;
    }

    public JsonSerializable getData() {
        return this.data;
    }

    public static String xorDecodeA(String s) {
        return s;
    }

    public static String xorDecodeB(String s) {
        return s;
    }

    // the names the stat tracker uses
    public void setIntValue(final int valueIn) { this.setValue(valueIn); }
    public int getIntValue() { return this.getValue(); }
    public JsonSerializable getJsonValue() { return this.getData(); }
    public void setJsonValue(final JsonSerializable dataIn) { this.setData(dataIn); }
}
