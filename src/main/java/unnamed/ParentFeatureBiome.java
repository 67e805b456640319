/*
 * A mutated biome that keeps its parent reference and picks trees by a fair coin between
 * MultiVariantBiome's two shared tree features.
 */
package unnamed;

import java.util.Random;

class ParentFeatureBiome extends MutatedBiome {
    final MultiVariantBiome parent;

    ParentFeatureBiome(final MultiVariantBiome parent, final int n, final Biome biome) {
        super(n, biome);
        this.parent = parent;
    }

    @Override
    public WorldGenAbstractTree getRandomTreeFeature(final Random random) {
        return random.nextBoolean() ?
                MultiVariantBiome.tallTreeFeature : MultiVariantBiome.treeFeature2;
    }
}
