/*
 * One biome class covering several forest kinds chosen by variantType 0 to 3. The constructor
 * tunes decorator counts, colors, height/temperature and spawns for each type. decorate, for type
 * 3, plants a 4x4 grid of trees, then tries double plants, then runs the base decoration last.
 * createMutated picks the mutated class by biome id, and the three static tree features are shared
 * with ParentFeatureBiome.
 */
package unnamed;

import com.pelroza.client.dev.ui.values.ValueManager;

import java.util.Random;

import wellevia.client.MultiTexID;

public class MultiVariantBiome extends Biome {
    /**
     * The static block creates these features once, and they are shared by every instance and by
     * ParentFeatureBiome.
     */
    protected static final WorldGenTrees treeFeature2;
    protected static final WorldGenTrees tallTreeFeature;
    protected static final FancyTree mushroomFeature;
    private int variantType;

    public MultiVariantBiome(final int id, final int variantType) {
        super(id);
        this.variantType = variantType;
        this.decoratorInstance.treeCount = 10;
        this.decoratorInstance.biomePlantCount = 2;
        if (this.variantType == 1) {
            this.decoratorInstance.treeCount = 6;
            this.decoratorInstance.liquidCount = 100;
            this.decoratorInstance.biomePlantCount = 1;
        }
        this.setWaterColor(5159473);
        // The defaults come first, so type 2's later call to 0.6/0.6 replaces them.
        this.setHeightAndTemp(0.7f, 0.8f);
        if (this.variantType == 2) {
            this.foliageColor = 353825;
            this.grassColor = 3175492;
            this.setHeightAndTemp(0.6f, 0.6f);
        }
        if (this.variantType == 0) {
            this.creatureSpawns.add(new SpawnListEntry(Wolf.class, 5, 4, 4));
        }
        if (this.variantType == 3) {
            // Type 3 sets treeCount to -999 and instead places its trees in the grid inside
            // decorate.
            this.decoratorInstance.treeCount = -999;
        }
    }

    @Override
    public void decorate(final World world, final Random random, final BlockPos2 blockPos) {
        if (this.variantType == 3) {
            for (int i = 0; i < 4; ++i) {
                for (int j = 0; j < 4; ++j) {
                    // Each grid cell gets an offset of i*4+9 plus 0 to 2: i=0 gives 9 to 11, and
                    // i=3 gives 21 to 23. The same holds on z, and the tree is placed at the
                    // surface height of that column.
                    final BlockPos2 treePos = world.getHeight(blockPos.add2(i * 4 + 1 + 8 + random.nextInt(3), 0, j * 4 + 1 + 8 + random.nextInt(3)));
                    if (random.nextInt(20) == 0) {
                        new TallTreeFeature().place(world, random, treePos);
                    } else {
                        final WorldGenAbstractTree randomTreeFeature = this.getRandomTreeFeature(random);
                        randomTreeFeature.prepare();
                        // finishPlacement runs only when place reports success.
                        if (randomTreeFeature.place(world, random, treePos)) {
                            randomTreeFeature.finishPlacement(world, random, treePos);
                        }
                    }
                }
            }
        }
        // The count runs from -3 to 1, so other types try a double plant only when it is 1, one
        // time in five. Type 1 gets -1 to 3; any value of 0 or below skips the loop.
        int n = random.nextInt(5) - 3;
        if (this.variantType == 1) {
            n += 2;
        }
        for (int k = 0; k < n; ++k) {
            final int nextInt = random.nextInt(3);
            if (nextInt == 0) {
                this.doublePlantFeature.setPlantType(DoublePlantVariant.SYRINGA);
            } else if (nextInt == 1) {
                this.doublePlantFeature.setPlantType(DoublePlantVariant.ROSE);
            } else if (nextInt == 2) {
                this.doublePlantFeature.setPlantType(DoublePlantVariant.PAEONIA);
            }
            // Up to five tries per plant, each at a random height below the surface plus 32; the
            // first successful placement ends the tries.
            for (int l = 0; l < 5; ++l) {
                final int nextInt2 = random.nextInt(16) + 8;
                final int nextInt3 = random.nextInt(16) + 8;
                final int nextInt4 = random.nextInt(world.getHeight(blockPos.add2(nextInt2, 0, nextInt3)).getY() + 32);
                if (this.doublePlantFeature.place(world, random, new BlockPos2(blockPos.getX() + nextInt2, nextInt4, blockPos.getZ() + nextInt3))) {
                    break;
                }
            }
        }
        super.decorate(world, random, blockPos);
    }

    @Override
    protected Biome setColors(final int grassColor, final boolean b) {
        if (this.variantType == 2) {
            this.foliageColor = 353825;
            this.grassColor = grassColor;
            if (b) {
                this.foliageColor = (this.foliageColor & 0xFEFEFE) >> 1;
            }
            return this;
        }
        return super.setColors(grassColor, b);
    }

    @Override
    public int getFoliageColor(final BlockPos2 blockPos) {
        final int foliageColor = super.getFoliageColor(blockPos);
        // Type 3 averages each channel with 0x28340A, whose channel bytes are all even. After
        // masking, carries between channels fall exactly where the shift absorbs them, so black
        // becomes 0x141A05.
        return (this.variantType == 3) ? ((foliageColor & 0xFEFEFE) + 2634762 >> 1) : foliageColor;
    }

    @Override
    protected Biome createMutated(final int mutatedId) {
        // The forest id gives a new type 1 instance with heightVariation raised by 0.2 and its own
        // name and colors. The two birch ids give a ParentFeatureBiome, and any other id gives a
        // DelegatingBiome. In both of those, this is passed as parent and as the wrapped biome.
        if (this.id == Biome.forest.id) {
            final MultiVariantBiome multiVariantBiome = new MultiVariantBiome(mutatedId, 1);
            multiVariantBiome.setHeight(new Height(this.rootHeight, this.heightVariation + 0.2f));
            multiVariantBiome.setName(MultiTexID.H(ValueManager.decode("")));
            multiVariantBiome.setColors(6976549, true);
            multiVariantBiome.setWaterColor(8233509);
            return multiVariantBiome;
        }
        if (this.id == Biome.birchForest.id || this.id == Biome.birchForestHills.id) {
            return new ParentFeatureBiome(this, mutatedId, this);
        }
        return new DelegatingBiome(this, mutatedId, this);
    }

    @Override
    public WorldGenAbstractTree getRandomTreeFeature(final Random random) {
        // Type 3 returns the mushroom feature two times in three. Otherwise, types other than 2
        // return this.treeFeature four times in five, and the rest fall to treeFeature2. Type 2
        // always gets treeFeature2, without drawing nextInt(5).
        return (this.variantType == 3 && random.nextInt(3) > 0) ?
                MultiVariantBiome.mushroomFeature : ((this.variantType != 2 && random.nextInt(5) != 0) ?
                this.treeFeature : MultiVariantBiome.treeFeature2);
    }

    @Override
    public BiomeRandomFeature getSpawnTemp(final Random random, final BlockPos2 blockPos) {
        if (this.variantType == 1) {
            // For type 1, noise sampled at block/48 is mapped from -1..1 to 0..1 and clamped to at
            // most 0.9999, so the index always stays below the enum length. Noise 0 gives index
            // length/2, rounded down. A blueOrchid result is replaced by poppy.
            final BiomeRandomFeature biomeRandomFeature = BiomeRandomFeature.values()[(int) (MathHelper2.clampDouble((1.0 + this.secondaryNoise.getValue(blockPos.getX() / 48.0, blockPos.getZ() / 48.0)) / 2.0, 0.0, 0.9999) * BiomeRandomFeature.values().length)];
            return (biomeRandomFeature == BiomeRandomFeature.blueOrchid) ? BiomeRandomFeature.poppy : biomeRandomFeature;
        }
        return super.getSpawnTemp(random, blockPos);
    }

    static {
        treeFeature2 = new WorldGenTrees(false, false);
        tallTreeFeature = new WorldGenTrees(false, true);
        mushroomFeature = new FancyTree(false);
    }
}
