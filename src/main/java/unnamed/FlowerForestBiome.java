/*
 * A biome whose trees come from its own ForestTreeFeature two times in three. Decoration runs the
 * base step, then turns random stone blocks into emerald ore and makes seven placements of a
 * monster-egg-stone LakeFeature2. The variant field chooses how genTerrainBlocks swaps in gravel
 * or stone based on the noise value. The constructor sets variant to 0, or to 1 when b is true.
 * createMutated builds an instance with b set to false, and copyFrom then sets its variant to 2.
 */
package unnamed;

import java.util.Random;

import net.minecraft.util.ResourceLocation;

public class FlowerForestBiome extends Biome {
    private Feature flowerFeature;
    private ForestTreeFeature grassFeature;
    private int baseVariant;
    private int variant;
    private int altVariant;
    private int counter = 0;

    public FlowerForestBiome(final int id, final boolean b) {
        super(id);
        this.flowerFeature = new LakeFeature2(Blocks2.monsterEgg.getDefaultState().withProperty(VariantBlock2.variantProperty, StoneVariant.stone), 9);
        this.grassFeature = new ForestTreeFeature(false);
        this.altVariant = 1;
        this.baseVariant = 2;
        this.variant = this.counter;
        if (b) {
            this.decoratorInstance.treeCount = 3;
            this.variant = this.altVariant;
        }
    }

    @Override
    public WorldGenAbstractTree getRandomTreeFeature(final Random random) {
        // nextInt(3) > 0 holds for 1 and 2, so the own feature is used two times in three.
        return (random.nextInt(3) > 0) ?
                this.grassFeature : super.getRandomTreeFeature(random);
    }

    @Override
    public void decorate(final World world, final Random random, final BlockPos2 blockPos) {
        super.decorate(world, random, blockPos);
        // Makes 3 to 8 attempts at y offsets from 4 to 31 inside the 16x16 area, and replaces a
        // block only when it is plain stone.
        for (int i = 3 + random.nextInt(6), j = 0; j < i; ++j) {
            final BlockPos2 add2 = blockPos.add2(random.nextInt(16), random.nextInt(28) + 4, random.nextInt(16));
            if (world.getBlockState(add2).getBlock() == Blocks2.stone) {
                world.setBlockState(add2, Blocks2.emeraldOre.getDefaultState(), 2);
            }
        }
        for (int n = 0; n < 7; ++n) {
            final int nextInt = random.nextInt(16);
            final int nextInt2 = random.nextInt(64);
            final int nextInt3 = random.nextInt(16);
            this.flowerFeature.place(world, random, blockPos.add2(nextInt, nextInt2, nextInt3));
        }
    }

    @Override
    protected Biome createMutated(final int n) {
        return new FlowerForestBiome(n, false).copyFrom(this);
    }

    @Override
    public void genTerrainBlocks(final World world, final Random random, final ChunkPrimer2 blockStorage, final int n, final int n2, final double n3) {
        // topBlock and fillerBlock are instance fields that persist between calls, so they are
        // reset for every column before the overrides are applied.
        this.topBlock = Blocks2.grass.getDefaultState();
        this.fillerBlock = Blocks2.dirt.getDefaultState();
        // With noise 2.5 and variant 2, the column gets gravel. With noise 1.5, variants 0 and 2
        // get stone and variant 1 keeps grass and dirt. Variant 1 never leaves grass and dirt.
        if ((n3 < -1.0 || n3 > 2.0) && this.variant == this.baseVariant) {
            this.topBlock = Blocks2.gravel.getDefaultState();
            this.fillerBlock = Blocks2.gravel.getDefaultState();
        } else if (n3 > 1.0 && this.variant != this.altVariant) {
            this.topBlock = Blocks2.stone.getDefaultState();
            this.fillerBlock = Blocks2.stone.getDefaultState();
        }
        this.buildSurface(world, random, blockStorage, n, n2, n3);
    }

    /**
     * Turns this fresh instance into the mutated form of the given biome. It takes that biome's
     * grass color, name with an appended suffix, height range and height/temperature, and returns
     * this so createMutated can return it directly.
     */
    private FlowerForestBiome copyFrom(final Biome biome) {
        this.variant = this.baseVariant;
        this.setColors(biome.grassColor, true);
        this.setName(biome.name + Menu.decode(ResourceLocation.e("")));
        this.setHeight(new Height(biome.rootHeight, biome.heightVariation));
        this.setHeightAndTemp(biome.height, biome.temperature);
        return this;
    }
}
