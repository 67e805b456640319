/*
 * Sets up a biome with only one creature spawn entry, red sand top and filler, its own surface
 * decorator and a sky colour of 0.
 */
package unnamed;

public class RiverBiome extends Biome
{
	public RiverBiome(int par1)
	{
		super(par1);
		this.creatureSpawns.clear();
		this.monsterSpawns.clear();
		this.ambientSpawns.clear();
		this.waterSpawns.clear();
		this.creatureSpawns.add(new SpawnListEntry(Enderman.class, 10, 4, 4));
		this.topBlock = Blocks2.redSand.getDefaultState();
		this.fillerBlock = Blocks2.redSand.getDefaultState();
		// Replacing the decorator after the base constructor discards any counts the base
		// decorator was given.
		this.decoratorInstance = new SurfaceDecorator();
	}
	
	@Override
	public int getSkyColorByTemp(float temp)
	{
		return 0;
	}
}
