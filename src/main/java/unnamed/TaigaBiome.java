/*
 * A biome with 2 trees when sparse and 50 otherwise, plus plant and liquid counts of 25 and 4.
 * Non-sparse instances add Sheep to the monster list, and Chicken is always added to the creature
 * list. After the base decoration, decorate places one random patch and 50 hanging-vine attempts
 * at y 128.
 */
package unnamed;

import java.util.Random;

public class TaigaBiome extends Biome {
    private boolean isSparse;

    public TaigaBiome(final int id, final boolean isSparse) {
        super(id);
        this.isSparse = isSparse;
        if (isSparse) {
            this.decoratorInstance.treeCount = 2;
        } else {
            this.decoratorInstance.treeCount = 50;
        }
        this.decoratorInstance.biomePlantCount = 25;
        this.decoratorInstance.liquidCount = 4;
        if (!isSparse) {
            this.monsterSpawns.add(new SpawnListEntry(Sheep.class, 2, 1, 1));
        }
        this.creatureSpawns.add(new SpawnListEntry(Chicken.class, 10, 4, 4));
    }

    @Override
    public Feature getRandomWorldGenerator(final Random random) {
        // Fern patches one time in four, otherwise grass patches.
        return (random.nextInt(4) == 0) ?
                new PatchPlantFeature(ModRegistry.fern) : new PatchPlantFeature(ModRegistry.grass);
    }

    @Override
    public void decorate(final World world, final Random random, final BlockPos2 blockPos) {
        super.decorate(world, random, blockPos);
        final int n = random.nextInt(16) + 8;
        final int n2 = random.nextInt(16) + 8;
        // The patch height is random below twice the surface y. A surface y of 0 makes the bound
        // 0, and nextInt throws IllegalArgumentException.
        new RandomPatchFeature().place(world, random, blockPos.add2(n, random.nextInt(world.getHeight(blockPos.add2(n, 0, n2)).getY() * 2), n2));
        final HangingVineFeature hangingVineFeature = new HangingVineFeature();
        for (int i = 0; i < 50; ++i) {
            hangingVineFeature.place(world, random, blockPos.add2(random.nextInt(16) + 8, 128, random.nextInt(16) + 8));
        }
    }

    @Override
    public WorldGenAbstractTree getRandomTreeFeature(final Random random) {
        // The big tree comes one time in ten, then the hollow pyramid half of the remainder (45
        // percent). Non-sparse instances then take BigTreeFeature one time in three (15 percent),
        // leaving FancyTreeFeature 30 percent, with a height of 4 to 10. Sparse instances skip
        // that draw, giving FancyTreeFeature 45 percent.
        return (random.nextInt(10) == 0) ? this.bigTreeFeature : ((random.nextInt(2) == 0) ? new HollowPyramidFeature(LeafVariant.jungle.getMeta(), LeafVariant.oak.getMeta()) : ((!this.isSparse && random.nextInt(3) == 0) ? new BigTreeFeature(false, 10, 20, LeafVariant.jungle.getMeta(), LeafVariant.jungle.getMeta()) : new FancyTreeFeature(false, 4 + random.nextInt(7), LeafVariant.jungle.getMeta(), LeafVariant.jungle.getMeta(), true)));
    }
}
