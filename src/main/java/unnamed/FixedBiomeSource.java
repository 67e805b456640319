/*
 * A biome source that reports one fixed biome and one fixed float for every area, ignoring
 * position. It uses the protected base constructor, so both layers stay null; every overridden
 * method here avoids them. areBiomesViable, which is inherited, reaches the overridden
 * getBiome(BlockPos2) and so also sees only the fixed biome.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class FixedBiomeSource extends BiomeSource {
    private Biome fixedBiome;
    private float fixedValue;

    public FixedBiomeSource(final Biome fixedBiome, final float fixedValue) {
        this.fixedBiome = fixedBiome;
        this.fixedValue = fixedValue;
    }

    @Override
    public Biome getBiome(final BlockPos2 blockPos) {
        return this.fixedBiome;
    }

    @Override
    public float[] getHumidities(float[] array, final int n, final int n2, final int n3, final int n4) {
        if (array == null || array.length < n3 * n4) {
            array = new float[n3 * n4];
        }
        // Only the first n3*n4 slots are filled; any larger tail of a reused array keeps its old
        // contents.
        Arrays.fill(array, 0, n3 * n4, this.fixedValue);
        return array;
    }

    @Override
    public Biome[] fillBiomeArray(Biome[] array, final int n, final int n2, final int n3, final int n4) {
        if (array == null || array.length < n3 * n4) {
            array = new Biome[n3 * n4];
        }
        Arrays.fill(array, 0, n3 * n4, this.fixedBiome);
        return array;
    }

    @Override
    public Biome[] getBiomes(Biome[] array, final int n, final int n2, final int n3, final int n4, final boolean b) {
        // The cache flag is ignored; both overloads fill the same fixed biome.
        return this.getBiomes(array, n, n2, n3, n4);
    }

    @Override
    public Biome[] getBiomes(Biome[] array, final int i, final int n, final int n2, final int n3) {
        if (array == null || array.length < n2 * n3) {
            array = new Biome[n2 * n3];
        }
        Arrays.fill(array, 0, n2 * n3, this.fixedBiome);
        return array;
    }

    @Override
    public BlockPos2 findBiomePosition(final int x, final int n, final int n2, final List list, final Random random) {
        // nextInt(n2*2+1) yields a value from 0 to 2*n2. For n2=4 this means nextInt(9), so x
        // ranges from x-4 to x+4, and z likewise. Random numbers are drawn only when the list
        // contains the fixed biome. A negative n2 gives a bound of 0 or less, and nextInt throws
        // IllegalArgumentException.
        return list.contains(this.fixedBiome) ? new BlockPos2(x - n2 + random.nextInt(n2 * 2 + 1), 0, n - n2 + random.nextInt(n2 * 2 + 1)) : null;
    }

    @Override
    public boolean containsAllBiomes(final int n, final int n2, final int n3, final List list) {
        // Position and radius are ignored; the answer depends only on list membership.
        return list.contains(this.fixedBiome);
    }
}
