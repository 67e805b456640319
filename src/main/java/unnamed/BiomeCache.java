/*
 * Caches biome arrays per 16x16 column region. getOrCreateChunk packs the shifted x and z into one
 * long key, looks it up in chunkMap, and on a miss builds a BiomeChunk from noiseGenerator and
 * stores it in both chunkMap and the chunks list. Each lookup stamps the chunk with the current
 * MinecraftServer.ax() value. unloadStaleChunks walks the list and evicts old entries from both
 * structures, so the two must stay in step.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class BiomeCache {
    private LongHashMap2 chunkMap = new LongHashMap2();
    private long lastCleanupTime;
    private List chunks = Lists.newArrayList();
    final BiomeSource noiseGenerator;

    public BiomeCache(BiomeSource source) {
        this.noiseGenerator = source;
    }

    /**
     * Reverse XOR decoding with two alternating keys, starting from the last character.
     */
    public static String decodeString(String encoded) {
        int firstKey = 5 << 4 ^ 5;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ 1;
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

    public void unloadStaleChunks() {
        long now = MinecraftServer.ax();
        long elapsed = now - this.lastCleanupTime;

        // A sweep runs at most once per 7500 units of ax(). A negative elapsed value also triggers
        // a sweep and resets the mark.
        if (elapsed > 7500L || elapsed < 0L) {
            this.lastCleanupTime = now;
            int i = 0;
            BiomeChunk chunk;

            for (i = 0; i < this.chunks.size(); ++i) {
                chunk = (BiomeChunk)this.chunks.get(i);
                long idle = now - chunk.lastAccessTime;

                // Entries idle over 30000 units, or stamped ahead of now, are evicted.
                if (idle > 30000L || idle < 0L) {
                    // The i-- undoes the shift caused by the removal, so the next element is not
                    // skipped.
                    this.chunks.remove(i--);
                    // Rebuilds the key that getOrCreateChunk used, from the stored chunk
                    // coordinates, so the map loses the same entry as the list.
                    long key = (long)chunk.x & 4294967295L | ((long)chunk.z & 4294967295L) << 32;
                    this.chunkMap.remove(key);
                }
            }
        }
    }

    public Biome[] getBiomes(int x, int z) {
        return this.getOrCreateChunk(x, z).biomes;
    }

    public BiomeChunk getOrCreateChunk(int x, int z) {
        // The arithmetic shift floors negative values: x = -17 gives -2, and x = 31 gives 1.
        x >>= 4;
        z >>= 4;
        // The mask stops sign extension, so x = -1 fills only the low 32 bits and leaves the z
        // half intact.
        long key = (long)x & 4294967295L | ((long)z & 4294967295L) << 32;
        BiomeChunk chunk = null;
        chunk = (BiomeChunk)this.chunkMap.lookup(key);

        if (chunk == null) {
            chunk = new BiomeChunk(this, x, z);
            this.chunkMap.put(key, chunk);
            this.chunks.add(chunk);
        }

        // The stamp is refreshed on hits and misses alike, so chunks that were read recently
        // survive unloadStaleChunks.
        chunk.lastAccessTime = MinecraftServer.ax();
        return chunk;
    }

    /**
     * Reverse XOR decoding with two alternating keys, starting from the last character.
     */
    public static String decodeText(String encoded) {
        int firstKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int length = encoded.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3;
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

    public Biome getBiomeOrDefault(int x, int z, Biome def) {
        Biome biome = getOrCreateChunk(x, z).getBiome(x, z);
        return biome == null ? def : biome;
    }

    public Biome getBiome(int x, int z, Biome def) {
        return this.getBiomeOrDefault(x, z, def);
    }

    public Biome[] getCachedBiomes(int x, int z) {
        return this.getBiomes(x, z);
    }

    public void cleanupCache() {
        this.unloadStaleChunks();
    }
}
