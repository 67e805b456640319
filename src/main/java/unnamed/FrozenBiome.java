/*
 * Sets up a stone-surfaced biome with no monster spawns and its decorator counts for trees, cacti,
 * plants and reeds set to zero or below.
 */
package unnamed;

public class FrozenBiome extends Biome
{
	public FrozenBiome(int par1)
	{
		super(par1);
		this.monsterSpawns.clear();
		this.topBlock = Blocks2.stone.getDefaultState();
		this.fillerBlock = Blocks2.stone.getDefaultState();
		this.decoratorInstance.treeCount = -999;
		((BiomeDecorator2)this.decoratorInstance).cactusCount = 0;
		this.decoratorInstance.plantCount = 0;
		this.decoratorInstance.reedCount = 0;
	}
}
