/*
 * A biome whose trees are always a new ForestTreeFeature and whose creature spawns are cleared.
 * When constructed with b true, it uses a snow top. Before the base decoration, such a biome also
 * places three DiscFeatures and two BlobTreeFeatures at the surface, each at x and z offsets from
 * 8 to 23.
 */
package unnamed;

import java.util.Random;

import net.minecraft.client.renderer.block.model.BlockPart;

public class RainforestBiome extends Biome {
    private boolean hasExtraFeatures;
    private DiscFeature lakeFeature;
    private BlobTreeFeature pillarFeature;

    public RainforestBiome(final int i, final boolean b) {
        super(i);
        this.lakeFeature = new DiscFeature();
        this.pillarFeature = new BlobTreeFeature(4);
        this.hasExtraFeatures = b;
        if (this.hasExtraFeatures) {
            this.topBlock = Blocks2.snow.getDefaultState();
        }
        this.creatureSpawns.clear();
    }

    @Override
    public WorldGenAbstractTree getRandomTreeFeature(final Random random) {
        return new ForestTreeFeature(false);
    }

    @Override
    public void decorate(final World world, final Random random, final BlockPos2 blockPos) {
        if (this.hasExtraFeatures) {
            for (int i = 0; i < 3; ++i) {
                this.lakeFeature.place(world, random, world.getHeight(blockPos.add2(random.nextInt(16) + 8, 0, random.nextInt(16) + 8)));
            }
            for (int j = 0; j < 2; ++j) {
                this.pillarFeature.place(world, random, world.getHeight(blockPos.add2(random.nextInt(16) + 8, 0, random.nextInt(16) + 8)));
            }
        }
        super.decorate(world, random, blockPos);
    }

    @Override
    protected Biome createMutated(final int n) {
        // The mutated form is built with extras enabled and chained setters for colors, name,
        // snow, temperature and height.
        final Biome mutated = new RainforestBiome(n, true).setColors(13828095, true)
                .setName(this.name + BlockPart.e(NameCodec.decode(""))).setSnowy()
                .setHeightAndTemp(0.0f, 0.5f).setHeight(new Height(this.rootHeight + 0.1f, this.heightVariation + 0.1f));
        // These assignments run after the chain, so +0.3 and +0.4 replace whatever root height and
        // variation the chained setHeight call left in these fields.
        mutated.rootHeight = this.rootHeight + 0.3f;
        mutated.heightVariation = this.heightVariation + 0.4f;
        return mutated;
    }
}
