/*
 * A biome with sand top and filler, no trees (treeCount -999), and cactus, plant and reed counts
 * of 2, 50 and 10; creature spawns are cleared. After the base decoration, one time in a thousand
 * it places a DesertTempleFeature one block above the surface, at x and z offsets from 8 to 23.
 */
package unnamed;

import java.util.Random;

public class MushroomBiome extends Biome {
    public MushroomBiome(final int id) {
        super(id);
        this.creatureSpawns.clear();
        this.topBlock = Blocks2.sand.getDefaultState();
        this.fillerBlock = Blocks2.sand.getDefaultState();
        this.decoratorInstance.treeCount = -999;
        ((BiomeDecorator2) this.decoratorInstance).cactusCount = 2;
        this.decoratorInstance.plantCount = 50;
        this.decoratorInstance.reedCount = 10;
        this.creatureSpawns.clear();
    }

    @Override
    public void decorate(final World world2, final Random random, final BlockPos2 blockPos) {
        super.decorate(world2, random, blockPos);
        if (random.nextInt(1000) == 0) {
            final int n = random.nextInt(16) + 8;
            final int n2 = random.nextInt(16) + 8;
            final BlockPos2 blockPos2 = world2.getHeight(blockPos.add2(n, 0, n2)).up();
            new DesertTempleFeature().place(world2, random, blockPos2);
        }
    }
}
