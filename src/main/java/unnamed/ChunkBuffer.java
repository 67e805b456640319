/*
 * Holds the encoded chunk payload that ChunkDataPacket and MapChunkBulkPacket build and send: size
 * is used by them as a bitmask of included sections, and data holds the bytes. It also has two
 * static string decoders.
 */
package unnamed;

public class ChunkBuffer {
    public int size;
    public byte[] data;

    public static String xorDecodeFirst(String input) {
        int key = 5 << 4 ^ 1;
        int EvenKey = (3 ^ 5) << 3 ^ 5;
        int OddKey = (3 ^ 5) << 4 ^ 4 << 1;
        int length = input.length();
        char[] chars = new char[length];

        // Walks from the last character backward two at a time; the character at i gets one
        // constant and the one before it gets the other, so key choice depends on position counted
        // from the end. On an odd length the first character is handled on the last pass.
        for(int i = length - 1; i >= 0; i -= 2) {
            chars[i] = (char)(input.charAt(i) ^ OddKey);
            if (i - 1 < 0) {
                break;
            }

            chars[i - 1] = (char)(input.charAt(i - 1) ^ EvenKey);
        }

        return new String(chars);
    }

    public static String xorDecodeSecond(String input) {
        int key = (3 ^ 5 ^ 5 ^ 5 ^ 5 ^ 5) << 3 ^ 2;
        int EvenKey = (2 ^ 5) << 4 ^ 3 << 1;
        int OddKey = 4 << 4 ^ (2 ^ 5) << 1;
        int length = input.length();
        char[] chars = new char[length];

        for(int i = length - 1; i >= 0; i -= 2) {
            chars[i] = (char)(input.charAt(i) ^ OddKey);
            if (i - 1 < 0) {
                break;
            }

            chars[i - 1] = (char)(input.charAt(i - 1) ^ EvenKey);
        }

        return new String(chars);
    }
}
