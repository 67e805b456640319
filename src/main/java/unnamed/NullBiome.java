/*
 * Sets up a biome that differs from the base only in having an empty monster spawn list.
 */
package unnamed;

public class NullBiome extends Biome
{
	public NullBiome(int par1)
	{
		super(par1);
		this.monsterSpawns.clear();
	}
}
