/*
 * Sets up a swamp with fixed grass colour, noise-dependent foliage colour and clay patches near
 * water level. In genTerrainBlocks, a quarter-scale noise value decides whether the first solid
 * block in a column is turned into clay, possibly with a lily above it, before the base surface
 * builder runs.
 */
package unnamed;

import java.util.Random;

public class SwampBiome extends Biome
{
	@Override
	public int getGrassColor(BlockPos2 par1ChunkPosition)
	{
		return 0x6a7039;
	}
	
	protected SwampBiome(int par1)
	{
		super(par1);
		this.decoratorInstance.treeCount = 2;
		this.decoratorInstance.liquidCount = 1;
		((BiomeDecorator2)this.decoratorInstance).cactusCount = 1;
		this.decoratorInstance.lakeCount = 8;
		this.decoratorInstance.plantCount = 10;
		this.decoratorInstance.clayCount = 1;
		this.decoratorInstance.snowCount = 4;
		this.decoratorInstance.dirtPatchCount = 0;
		this.decoratorInstance.gravelCount = 0;
		this.decoratorInstance.biomePlantCount = 5;
		this.skyColor = 14745518;
		this.creatureSpawns.add(new SpawnListEntry(Slime.class, 1, 1, 1));
	}
	
	@Override
	public WorldGenAbstractTree getRandomTreeFeature(Random par1Random)
	{
		// Returns the biome's decorator field as its tree generator for every call.
		return this.decorator;
	}
	
	@Override
	public BiomeRandomFeature getSpawnTemp(Random par1Random, BlockPos2 par2ChunkPosition)
	{
		return BiomeRandomFeature.DEFAULT;
	}
	
	@Override
	public int getFoliageColor(BlockPos2 par1ChunkPosition)
	{
		// Colour changes where the noise falls below -0.1; the scale of 0.0225 makes the patches
		// large.
		double d0 = this.secondaryNoise.noise2D(par1ChunkPosition.getX() * 0.0225D, par1ChunkPosition.getZ() * 0.0225D);
		return d0 < -0.1D ? 0x4c763c : 0x6a7039;
	}
	
	@Override
	public void genTerrainBlocks(World par1World, Random par2Random, ChunkPrimer2 par3ArrayOfByte, int par4, int par5, double par6)
	{
		double d0 = secondaryNoise.noise2D(par4 * 0.25D, par5 * 0.25D);
		
		// Only columns with positive noise are changed; the rest go straight to the surface
		// builder.
		if (d0 > 0.0D)
		{
			int k = par4 & 15;
			int l = par5 & 15;
			
			// Scans down to the first non-air block and stops there, whether or not it is changed.
			for (int i1 = 255; i1 >= 0; --i1)
			{
				if (par3ArrayOfByte.getBlockState(l, i1, k).getBlock().getMaterial() != Material2.air)
				{
					// Only a topmost block at exactly y 62 is turned into clay.
					if (i1 == 62 && par3ArrayOfByte.getBlockState(l, i1, k).getBlock() != Blocks2.clay)
					{
						par3ArrayOfByte.setBlockState(l, i1, k, Blocks2.clay.getDefaultState());
						
						// Lilies appear only when the noise is between 0 and 0.12, a thin edge of
						// each clay patch.
						if (d0 < 0.12D)
						{
							par3ArrayOfByte.setBlockState(l, i1 + 1, k, Blocks2.waterlily.getDefaultState());
						}
					}
					
					break;
				}
			}
		}
		
		this.buildSurface(par1World, par2Random, par3ArrayOfByte, par4, par5, par6);
	}
}
