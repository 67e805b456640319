/*
 * Maps world coordinates to biomes through two layers that Layer.createLayers builds from a seed,
 * a terrain type and a generator-options string. The primary layer answers the coarse queries:
 * fillBiomeArray, and containsAllBiomes and findBiomePosition, which shift block coordinates right
 * by 2. The secondary layer answers per-block getBiomes and getHumidities. Point lookups and
 * aligned 16x16 requests go through a BiomeCache built around this source. Every method that reads
 * a layer area first calls IntArrayCache.releaseArrays(), and the last few public methods only
 * forward to others.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.WorldVertexBufferUploader;
import net.minecraft.world.chunk.storage.NibbleArrayReader;

public class BiomeSource {
    /**
     * Element 0 of the createLayers result; left null by the protected constructor.
     */
    private Layer primaryLayer;
    private String name;
    /**
     * Returned as the same list object by getBiomeList and getBiomesToSpawnIn, starting with the
     * seven biomes the protected constructor adds.
     */
    private List spawnBiomes;
    private BiomeCache cache;
    private Layer secondaryLayer;

    /**
     * Leaves both layers null, so a subclass built through this constructor must override every
     * method that would read a layer.
     */
    protected BiomeSource() {
        this.cache = new BiomeCache(this);
        this.name = "";
        (this.spawnBiomes = Lists.newArrayList()).add(Biome.forest);
        this.spawnBiomes.add(Biome.plains);
        this.spawnBiomes.add(Biome.taiga);
        this.spawnBiomes.add(Biome.taigaHills);
        this.spawnBiomes.add(Biome.forestHills);
        this.spawnBiomes.add(Biome.jungle);
        this.spawnBiomes.add(Biome.jungleHills);
    }

    public BiomeSource(final World world) {
        this(world.getSeed(), world.getWorldInfo().getTerrainType(), world.getWorldInfo().getGeneratorOptions());
    }

    public BiomeSource(final long seed, final SpawnCategory crowding, final String name) {
        this();
        // The result is used only by index: slot 0 becomes the primary layer and slot 1 the
        // secondary layer.
        final Layer[] h = Layer.createLayers(seed, crowding, name);
        this.name = name;
        this.primaryLayer = h[0];
        this.secondaryLayer = h[1];
    }

    public List getBiomeList() {
        return this.spawnBiomes;
    }

    public Biome getBiome(final BlockPos2 blockPos) {
        return this.getBiome(blockPos, null);
    }

    /**
     * The biome argument goes to the cache unchanged; the one-argument overload passes null.
     */
    public Biome getBiome(final BlockPos2 blockPos, final Biome biome) {
        return this.cache.getBiome(blockPos.getX(), blockPos.getZ(), biome);
    }

    /**
     * Returns its input unchanged; the temperature argument is ignored.
     */
    public float passThrough(final float value, final int temperature) {
        return value;
    }

    /**
     * Reuses the caller's array when it holds at least i2*j2 entries, otherwise allocates one, and
     * writes only the first i2*j2 slots. Each value is the biome's foliage color int divided by
     * 65536 and capped at 1.0, so 32768 gives 0.5 and 131072 gives 2.0, then 1.0. Ids the layer
     * returns that are unknown fall back to Biome.defaultBiome.
     */
    public float[] getHumidities(float[] array, final int i, final int j, final int i2, final int j2) {
        IntArrayCache.releaseArrays();
        if (array == null || array.length < i2 * j2) {
            array = new float[i2 * j2];
        }
        final int[] intArea = this.secondaryLayer.getIntArea(i, j, i2, j2);
        for (int j3 = 0, n = i2 * j2; j3 < n; ++j3) {
            try {
                float passThrough = Biome.getBiomeOrDefault(intArea[j3], Biome.defaultBiome).getFoliageColorInt() / 65536.0f;
                if (passThrough > 1.0f) {
                    passThrough = 1.0f;
                }
                array[j3] = passThrough;
            } catch (Throwable t) {
                final CrashReport report = CrashReport.wrapThrowable(t, StringCodec.decode(TextCodec.decode("")));
                final CrashReport2 category = report.addCategory(NibbleArrayReader.e(WorldVertexBufferUploader.e("")));
                final String key = TextCodec.decode("");
                category.addDetail(StringCodec.decode(WorldVertexBufferUploader.e("")), Integer.valueOf(j3));
                category.addDetail(NibbleArrayReader.e(key), Integer.valueOf(array.length));
                category.addDetail("", Integer.valueOf(i));
                category.addDetail("", Integer.valueOf(j));
                category.addDetail("", Integer.valueOf(i2));
                category.addDetail("", Integer.valueOf(j2));
                throw new WrappedException(report);
            }
        }
        return array;
    }

    /**
     * Passes x and z straight to the primary layer without scaling, so the coordinates are in that
     * layer's own units. Unknown ids become Biome.defaultBiome, and the catch below rebuilds the
     * crash report with the array length and the area.
     */
    public Biome[] fillBiomeArray(Biome[] biomes, final int x, final int z, final int width, final int height) {
        IntArrayCache.releaseArrays();
        if (biomes == null || biomes.length < width * height) {
            biomes = new Biome[width * height];
        }
        final int[] intArea = this.primaryLayer.getIntArea(x, z, width, height);
        try {
            for (int i = 0; i < width * height; ++i) {
                biomes[i] = Biome.getBiomeOrDefault(intArea[i], Biome.defaultBiome);
            }
            return biomes;
        } catch (Throwable t) {
            final CrashReport report = CrashReport.wrapThrowable(t, StringCodec.decode(WorldVertexBufferUploader.e("")));
            final CrashReport2 category = report.addCategory(NibbleArrayReader.e(TextCodec.decode("")));
            category.addDetail(StringCodec.decode(WorldVertexBufferUploader.e("")), Integer.valueOf(biomes.length));
            category.addDetail("", Integer.valueOf(x));
            category.addDetail("", Integer.valueOf(z));
            category.addDetail("", Integer.valueOf(width));
            category.addDetail("", Integer.valueOf(height));
            throw new WrappedException(report);
        }
    }

    public Biome[] getBiomes(Biome[] i, final int j, final int k, final int l, final int m) {
        return this.getBiomes(i, j, k, l, m, true);
    }

    /**
     * The parameters length and n are the x and z origin, and i and height are the size.
     */
    public Biome[] getBiomes(Biome[] biomes, final int length, final int n, final int i, final int height, final boolean b) {
        IntArrayCache.releaseArrays();
        if (biomes == null || biomes.length < i * height) {
            biomes = new Biome[i * height];
        }
        // Fast path: the flag must be set, the size must be exactly 16x16, and both origins must
        // be multiples of 16. For example, length 32 and n -48 pass, since (-48 & 15) is 0, and
        // the cached chunk array is copied. An origin of 8, or any other size, goes to the
        // secondary layer.
        if (b && i == 16 && height == 16 && (length & 0xF) == 0x0 && (n & 0xF) == 0x0) {
            System.arraycopy(this.cache.getCachedBiomes(length, n), 0, biomes, 0, i * height);
            return biomes;
        }
        final int[] intArea = this.secondaryLayer.getIntArea(length, n, i, height);
        for (int j = 0; j < i * height; ++j) {
            biomes[j] = Biome.getBiomeOrDefault(intArea[j], Biome.defaultBiome);
        }
        return biomes;
    }

    /**
     * Turns the centre (i, j) and radius k into a range of quarter-scale cells; the subtraction
     * binds before the shift. For i=100 and k=10, the start is 90>>2 = 22 and the width is
     * (110>>2) - 22 + 1 = 6. The arithmetic shift rounds negatives down, so -1 becomes cell -1.
     * The check returns false at the first cell whose Biome.getBiome result is not in the list.
     */
    public boolean containsAllBiomes(final int i, final int j, final int k, final List list) {
        IntArrayCache.releaseArrays();
        final int l = i - k >> 2;
        final int n = j - k >> 2;
        final int n2 = (i + k >> 2) - l + 1;
        final int n3 = (j + k >> 2) - n + 1;
        final int[] intArea = this.primaryLayer.getIntArea(l, n, n2, n3);
        try {
            for (int i2 = 0; i2 < n2 * n3; ++i2) {
                if (!list.contains(Biome.getBiome(intArea[i2]))) {
                    return false;
                }
            }
            return true;
        } catch (Throwable t) {
            final CrashReport report = CrashReport.wrapThrowable(t, NibbleArrayReader.e(TextCodec.decode("")));
            final CrashReport2 category = report.addCategory(StringCodec.decode(WorldVertexBufferUploader.e("")));
            final String key = TextCodec.decode("");
            final String radiusKey = WorldVertexBufferUploader.e("");
            category.addDetail(NibbleArrayReader.e(TextCodec.decode("")), this.primaryLayer.toString());
            category.addDetail("", Integer.valueOf(i));
            category.addDetail("", Integer.valueOf(j));
            category.addDetail(StringCodec.decode(radiusKey), Integer.valueOf(k));
            category.addDetail(NibbleArrayReader.e(key), list);
            throw new WrappedException(report);
        }
    }

    /**
     * Covers the same cell range as containsAllBiomes and picks one matching cell at random in a
     * single pass. The first match is always taken without drawing a number. The k-th match
     * replaces the current choice when nextInt(k) returns 0, which leaves each of the matches
     * equally likely: with three matches, each ends up chosen with probability 1/3. The result
     * returns null when nothing matches.
     */
    public BlockPos2 findBiomePosition(final int i, final int j, final int k, final List list, final Random random) {
        IntArrayCache.releaseArrays();
        final int i2 = i - k >> 2;
        final int j2 = j - k >> 2;
        final int k2 = i + k >> 2;
        final int l2 = j + k >> 2;
        final int n = k2 - i2 + 1;
        final int n2 = l2 - j2 + 1;
        final int[] intArea = this.primaryLayer.getIntArea(i2, j2, n, n2);
        int n3 = 0;
        BlockPos2 blockPos2 = null;
        for (int l3 = 0; l3 < n * n2; ++l3) {
            // The cell column and row are shifted back left by 2 into block coordinates, and y is
            // always 0.
            final int i3 = i2 + l3 % n << 2;
            final int j3 = j2 + l3 / n << 2;
            if (list.contains(Biome.getBiome(intArea[l3])) && (blockPos2 == null || random.nextInt(n3 + 1) == 0)) {
                blockPos2 = new BlockPos2(i3, 0, j3);
                ++n3;
            }
        }
        return blockPos2;
    }

    public void clearCache() {
        this.cache.cleanupCache();
    }

    // Walks the string from the end, XOR-ing characters alternately with 1 and the second key.
    public static String decodeXorFirst(String str) {
        final int length = str.length();
        final char[] array = new char[length];
        // The key evaluates to 49: 3^5 is 6, shifted left by 3 it is 48, and ^1 makes 49. The
        // index at length-1 takes ^1, and the key alternates downward from there.
        final int key = (3 ^ 5) << 3 ^ 1;
        int i = length - 1;
        while (i >= 0) {
            array[i] = (char) (str.charAt(i) ^ 1);
            i--;
            // This break handles odd lengths, where the last step toward index 0 has no second
            // character to pair with.
            if (i < 0) {
                break;
            }
            array[i] = (char) (str.charAt(i) ^ key);
            i--;
        }
        return new String(array);
    }

    // Walks the string from the end, XOR-ing characters alternately with two keys.
    public static String decodeXorSecond(String str) {
        final int length = str.length();
        final char[] array = new char[length];
        // Here the key is 11 (8^3) and lastKey is 6; the last index takes lastKey.
        final int key = 1 << 3 ^ 3;
        final int lastKey = 3 ^ 5;
        int i = length - 1;
        while (i >= 0) {
            array[i] = (char) (str.charAt(i) ^ lastKey);
            i--;
            if (i < 0) {
                break;
            }
            array[i] = (char) (str.charAt(i) ^ key);
            i--;
        }
        return new String(array);
    }

    /** Whether every biome at the corners and centre of the square area is one of the allowed biomes. */
    public boolean areBiomesViable(final int x, final int z, final int radius, final List allowed) {
        // The step equals the radius, so dx and dz each take the values -radius, 0 and radius,
        // which covers the edge midpoints as well. For radius 8 around (0,0), points at -8, 0 and
        // 8 on both axes are checked. A radius of 0 steps by 1 and checks only (x, z). A negative
        // radius skips the loops and returns true.
        for (int dx = -radius; dx <= radius; dx += Math.max(radius, 1)) {
            for (int dz = -radius; dz <= radius; dz += Math.max(radius, 1)) {
                if (!allowed.contains(this.getBiome(new BlockPos2(x + dx, 0, z + dz)))) {
                    return false;
                }
            }
        }
        return true;
    }

    public Biome[] getBiomesForGeneration(Biome[] biomes, final int x, final int z, final int width, final int height) {
        return this.fillBiomeArray(biomes, x, z, width, height);
    }

    public void cleanupCache() {
        this.clearCache();
    }

    public List getBiomesToSpawnIn() {
        return this.getBiomeList();
    }
}
