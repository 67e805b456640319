/*
 * Sets up a biome whose decorator counts for trees, liquids and biome plants are negative, with
 * one lake and one flower pass, gravel on top and a single monster spawn entry.
 */
package unnamed;

public class DeepOceanBiome extends Biome
{
	public DeepOceanBiome(int par1)
	{
		super(par1);
		this.decoratorInstance.treeCount = -100;
		this.decoratorInstance.liquidCount = -100;
		this.decoratorInstance.biomePlantCount = -100;
		
		this.decoratorInstance.lakeCount = 1;
		this.decoratorInstance.flowerCount = 1;
		this.topBlock = Blocks2.gravel.getDefaultState();
		// The three lists are cleared after the base constructor runs, so the monster list ends
		// this constructor holding only the entry added below.
		this.creatureSpawns.clear();
		this.monsterSpawns.clear();
		this.ambientSpawns.clear();
		
		this.monsterSpawns.add(new SpawnListEntry(MushroomCow.class, 8, 4, 8));
	}
	
}
