/*
 * Sets up a biome with an empty monster spawn list and a fixed medium temperature category;
 * terrain generation simply forwards to the base biome.
 */
package unnamed;

import java.util.Random;

public class FlatBiome extends Biome
{
	@Override
	public void genTerrainBlocks(World par1World, Random par2Random, ChunkPrimer2 par3ArrayOfByte, int par4, int par5, double par6)
	{
		super.genTerrainBlocks(par1World, par2Random, par3ArrayOfByte, par4, par5, par6);
	}
	
	public FlatBiome(int par1)
	{
		super(par1);
		this.monsterSpawns.clear();
	}
	
	@Override
	public TempCategory getTempCategory()
	{
		return TempCategory.MEDIUM;
	}
}
