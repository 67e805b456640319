/*
 * Mutated biome that keeps a reference to its parent and, when decorating, calls only the wrapped
 * biome's decorate.
 */
package unnamed;

import java.util.Random;

class DelegatingBiome extends MutatedBiome {
    final MultiVariantBiome parent;

    DelegatingBiome(final MultiVariantBiome parent, final int n, final Biome biome) {
        super(n, biome);
        this.parent = parent;
    }

    @Override
    public void decorate(final World world, final Random random, final BlockPos2 blockPos) {
        this.wrapped.decorate(world, random, blockPos);
    }
}
