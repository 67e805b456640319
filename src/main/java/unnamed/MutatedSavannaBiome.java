/*
 * Sets up a mutated savanna that decorates with its own decorator counts. For each column, it
 * picks top and filler blocks from the noise value before building the base surface.
 */
package unnamed;

import java.util.Random;

public class MutatedSavannaBiome extends MutatedBiome
{
	@Override
	public void decorate(World world, Random random, BlockPos2 pos)
	{
		// Runs this biome's own decorator, so the counts set in the constructor apply instead of
		// the wrapped biome's counts.
		this.decoratorInstance.initialize(world, random, this, pos);
	}
	
	@Override
	public void genTerrainBlocks(World par1World, Random par2Random, ChunkPrimer2 par3ArrayOfByte, int par4, int par5, double par6)
	{
		// The fields are reset on every call because they persist between columns and a previous
		// column may have set them to stone.
		this.topBlock = Blocks2.grass.getDefaultState();
		this.fillerBlock = Blocks2.redSand.getDefaultState();
		
		// par6 2.0 gives stone throughout, 0.0 gives a red sand top, and -1.0 keeps grass over red
		// sand filler.
		if (par6 > 1.75D)
		{
			this.topBlock = Blocks2.stone.getDefaultState();
			this.fillerBlock = Blocks2.stone.getDefaultState();
		}
		else if (par6 > -0.5D)
		{
			this.topBlock = Blocks2.redSand.getDefaultState().withProperty(BlockComparator.MODE, SkullType.RED);
		}
		
		this.buildSurface(par1World, par2Random, par3ArrayOfByte, par4, par5, par6);
	}
	
	public MutatedSavannaBiome(int par1, Biome par2Biome)
	{
		super(par1, par2Biome);
		this.decoratorInstance.treeCount = 2;
		this.decoratorInstance.liquidCount = 2;
		this.decoratorInstance.biomePlantCount = 5;
	}
}
