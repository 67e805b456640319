/*
 * Holds one chunk's coordinates together with its raw block, light, height-map and biome arrays
 * and its NBT lists, so ChunkSerializer can fill it from a tag and later rewrite it in sectioned
 * form; two static helpers undo a character-wise XOR by walking a string from its end.
 */
package unnamed;

public class ChunkData
{
    public final int chunkX;
    public final int chunkZ;
    /**
     * Indexed as x << 11 | z << 7 | y with y from 0 to 127, the layout ChunkSerializer.writeChunk
     * reads.
     */
    public byte[] blockIds;
    public NibbleArrayReader2 blockLight;
    public NibbleArrayReader2 skyLight;
    public NibbleArrayReader2 heightMapData;
    public byte[] biomes;
    public boolean terrainPopulated;
    public ListTag tileEntities;
    public ListTag entities;
    public ListTag tileTicks;
    public long inhabitedTime;

    /**
     * XORs the characters from the end backwards, alternating between two keys.
     */
    public static String xorDecodeB(String encoded) {
        int key1 = ((5 << 3) ^ 1);
        int key2 = ((1 << 3) ^ 1);

        int length = encoded.length();
        char[] result = new char[length];
        int i = length - 1;

        // The last character takes key2 and the keys then alternate toward the front, so for
        // length 3 indices 2 and 0 use key2 and index 1 uses key1; an empty string gives an empty
        // result.
        while (i >= 0) {
            result[i] = (char) (encoded.charAt(i--) ^ key2);
            if (i < 0) break;
            result[i] = (char) (encoded.charAt(i--) ^ key1);
        }
        return new String(result);
    }

    /**
     * XORs the characters from the end backwards, alternating between two keys.
     */
    public static String xorDecodeA(String encoded) {
        int key1 = ((3 ^ 5) << 4 ^ (3 ^ 5) << 1);
        int key2 = ((4 << 3) ^ 1);

        int length = encoded.length();
        char[] result = new char[length];
        int i = length - 1;

        while (i >= 0) {
            result[i] = (char) (encoded.charAt(i--) ^ key2);
            if (i < 0) break;
            result[i] = (char) (encoded.charAt(i--) ^ key1);
        }
        return new String(result);
    }

    public ChunkData(int x, int z)
    {
        this.chunkX = x;
        this.chunkZ = z;
    }
}
