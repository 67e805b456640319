/*
 * Tries 64 random spots near pos and places the configured plant variant on each air spot the
 * cactus block accepts, returning true only if at least one was placed.
 */
package unnamed;

import java.util.Random;

public class RandomBlockScatterFeature extends Feature {

    /**
     * Must be set via setPlant or setPlantType before place; setPlantType just delegates.
     */
    private DoublePlantVariant plant;

    @Override
    public boolean place(World world, Random random, BlockPos2 pos) {
        boolean placed = false;

        for (int i = 0; i < 64; ++i) {
            BlockPos2 target = pos.add2(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (world.isAirBlock(target)) {
                // With a ceiling the cap is Y below 254.
                if (!world.provider.hasCeiling() || target.getY() < 254) {
                    if (Registry.CACTUS.canPlaceBlockAt(world, target)) {
                        Registry.doublePlant.placeDoubleBlock(world, target, this.plant, 2);
                        placed = true;
                    }
                }
            }
        }

        return placed;
    }

    public void setPlant(DoublePlantVariant plant) {
        this.plant = plant;
    }

    public void setPlantType(DoublePlantVariant plant) {
        this.setPlant(plant);
    }

}
