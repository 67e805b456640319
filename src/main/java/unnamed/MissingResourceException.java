/*
 * Checked FileNotFoundException raised when a pack file has no entry for a requested path. Its
 * message comes from a format string built by LongHashMap2.decodeXorC. It also holds two static
 * helpers that rebuild text by XOR on each character.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

import net.minecraft.world.chunk.storage.ChunkLoader;

public class MissingResourceException
extends FileNotFoundException {
    // Decodes by XOR-ing characters from the end with two alternating keys.
    public static String xorTextA(String encoded) {
        int spareKey = 1 << 3 ^ 3;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 3 << 3 ^ 4;
        int index = length - 1;
        int firstKey = (2 ^ 5) << 3;
        // The loop fills the result from the last index down. For length 3, indexes 2 and 0 take
        // firstKey and index 1 takes secondKey. The output always has the input's length.
        while (index >= 0) {
            chars[index] = (char)(encoded.charAt(index--) ^ firstKey);
            // The break matters for odd lengths: the first step uses index 0, so the second read
            // would go to index -1.
            if (index < 0) break;
            chars[index] = (char)(encoded.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    // Decodes by XOR-ing characters from the end with two alternating keys.
    public static String xorTextB(String encoded) {
        int spareKey = 5 << 3 ^ 5;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int index = length - 1;
        int firstKey = (3 ^ 5) << 4;
        // Same alternation as xorTextA, only the key values differ.
        while (index >= 0) {
            chars[index] = (char)(encoded.charAt(index--) ^ firstKey);
            if (index < 0) break;
            chars[index] = (char)(encoded.charAt(index--) ^ secondKey);
        }
        return new String(chars);
    }

    public MissingResourceException(File file, String path) {
        // The format receives the path as its first argument and the pack file as its second.
        super(String.format(LongHashMap2.decodeXorC(ChunkLoader.H("")), path, file));
    }
}
