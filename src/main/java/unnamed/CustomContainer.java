/*
 * Biome whose constructor clears monster spawns, uses ground as top and filler block, sets tree
 * count to -999 and zeroes cactus, plant and reed counts.
 */
package unnamed;

public class CustomContainer extends Biome
{
    public CustomContainer(int id)
    {
        super(id);
        this.monsterSpawns.clear();
        this.topBlock = Blocks2.GROUND.getDefaultState();
        this.fillerBlock = Blocks2.GROUND.getDefaultState();
        this.decoratorInstance.treeCount = -999;
        ((BiomeDecorator2)this.decoratorInstance).cactusCount = 0;
        this.decoratorInstance.plantCount = 0;
        this.decoratorInstance.reedCount = 0;
    }
}
