package unnamed;

public class BiomeChunk {
    /**
     * The cache that owns this chunk.
     */
    final BiomeCache owner;

    /**
     * The biomes of this chunk, 16 by 16, indexed by x | z << 4.
     */
    public Biome[] biomes;

    /**
     * The x coordinate of the chunk.
     */
    public int x;

    /**
     * The z coordinate of the chunk.
     */
    public int z;
    public float[] heightMap;

    /**
     * The last time this chunk was accessed.
     */
    public long lastAccessTime;

    /**
     * Reverse XOR decoding with two alternating keys, starting from the last character.
     */
    public static String decodeString(String encoded) {
        int firstKey = (2 ^ 5) << 4 ^ 2 << 1;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3;
        int read = length - 1;

        for (int write = read; write >= 0; write = read) {
            char decoded = (char)(encoded.charAt(read--) ^ firstKey);
            int index = write--;
            chars[index] = decoded;

            if (read < 0) {
                break;
            }

            decoded = (char)(encoded.charAt(read--) ^ secondKey);
            index = write--;
            chars[index] = decoded;
        }

        return new String(chars);
    }

    public BiomeChunk(BiomeCache cache, int x, int z) {
        this.owner = cache;
        heightMap = new float[256];
        this.biomes = new Biome[256];
        this.x = x;
        this.z = z;
        cache.noiseGenerator.getHumidities(heightMap, x << 4, z << 4, 16, 16);
        cache.noiseGenerator.getBiomes(biomes, x << 4, z << 4, 16, 16, false);
    }

    public Biome getBiome(int x, int z) {
        return this.biomes[x & 15 | (z & 15) << 4];
    }

    /**
     * Reverse XOR decoding with two alternating keys, starting from the last character.
     */
    public static String decodeText(String encoded) {
        int firstKey = 5 << 3 ^ 5;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 5 << 1;
        int read = length - 1;

        for (int write = read; write >= 0; write = read) {
            char decoded = (char)(encoded.charAt(read--) ^ firstKey);
            int index = write--;
            chars[index] = decoded;

            if (read < 0) {
                break;
            }

            decoded = (char)(encoded.charAt(read--) ^ secondKey);
            index = write--;
            chars[index] = decoded;
        }

        return new String(chars);
    }
}
