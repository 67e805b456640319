/*
 * Builds a biome that wraps another biome. The constructor copies the wrapped biome's blocks,
 * colours, climate and spawn lists, adds a suffix to its name, and raises its terrain height
 * values. Most queries and terrain generation are then forwarded to the wrapped biome. Decoration
 * runs the wrapped biome's decorator but passes this biome, so the wrapped biome's counts are
 * used.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

import net.minecraft.util.MouseHelper;

public class MutatedBiome extends Biome
{
	protected Biome wrapped;
	
	public MutatedBiome(int par1, Biome par2Biome)
	{
		super(par1);
		// The wrapped biome must be non-null, because every overridden method below calls it.
		this.wrapped = par2Biome;
		this.setColors(par2Biome.grassColor, true);
		this.name = par2Biome.name + TextCodec.decodeText(MouseHelper.H(""));
		this.topBlock = par2Biome.topBlock;
		this.fillerBlock = par2Biome.fillerBlock;
		this.waterColor = par2Biome.waterColor;
		this.rootHeight = par2Biome.rootHeight;
		this.heightVariation = par2Biome.heightVariation;
		this.temperature = par2Biome.temperature;
		this.height = par2Biome.height;
		this.skyColor = par2Biome.skyColor;
		this.snowy = par2Biome.snowy;
		this.rainEnabled = par2Biome.rainEnabled;
		// New lists are made so that later changes to this biome's spawn lists do not change the
		// wrapped biome's lists; the entries themselves are shared.
		this.monsterSpawns = Lists.newArrayList(par2Biome.monsterSpawns);
		this.creatureSpawns = Lists.newArrayList(par2Biome.creatureSpawns);
		this.waterSpawns = Lists.newArrayList(par2Biome.waterSpawns);
		this.ambientSpawns = Lists.newArrayList(par2Biome.ambientSpawns);
		this.temperature = par2Biome.temperature;
		this.height = par2Biome.height;
		// These last two assignments set the final heights; a wrapped rootHeight of 0.2 becomes
		// 0.3, and a heightVariation of 0.1 becomes 0.3.
		this.rootHeight = par2Biome.rootHeight + 0.1F;
		this.heightVariation = par2Biome.heightVariation + 0.2F;
	}
	
	@Override
	public float getSpawningChance()
	{
		return this.wrapped.getSpawningChance();
	}
	
	@Override
	public Class getBiomeClass()
	{
		return this.wrapped.getBiomeClass();
	}
	
	@Override
	public TempCategory getTempCategory()
	{
		return this.wrapped.getTempCategory();
	}
	
	@Override
	public boolean isEqualTo(Biome par1Biome)
	{
		return this.wrapped.isEqualTo(par1Biome);
	}
	
	/**
	 * Delegates terrain block generation to the wrapped biome.
	 */
	@Override
	public void genTerrainBlocks(World par1World, Random par2Random, ChunkPrimer2 par3ArrayOfByte, int par4, int par5, double par6)
	{
		this.wrapped.genTerrainBlocks(par1World, par2Random, par3ArrayOfByte, par4, par5, par6);
	}
	
	@Override
	public int getGrassColor(BlockPos2 par1ChunkPosition)
	{
		return this.wrapped.getGrassColor(par1ChunkPosition);
	}
	
	@Override
	public void decorate(World world, Random random, BlockPos2 pos)
	{
		// Uses the wrapped biome's decorator and its counts, not this.decoratorInstance;
		// subclasses that set their own counts must override this method.
		this.wrapped.decoratorInstance.initialize(world, random, this, pos);
	}
	
	@Override
	public WorldGenAbstractTree getRandomTreeFeature(Random par1Random)
	{
		return this.wrapped.getRandomTreeFeature(par1Random);
	}
	
	@Override
	public int getFoliageColor(BlockPos2 par1ChunkPosition)
	{
		return this.wrapped.getFoliageColor(par1ChunkPosition);
	}
}
