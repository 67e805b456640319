/*
 * Sets up a savanna biome that places sunflowers before base decoration and mostly uses a shared
 * pine tree. createMutated derives a warmer, higher and rougher mutated savanna from this one's
 * values.
 */
package unnamed;

import java.util.Random;

public class SavannaBiome extends Biome
{
	/**
	 * The pine tree is static, so one instance is shared by all savanna biomes.
	 */
	private static final PineTree pineTree = new PineTree(false);
	
	@Override
	public WorldGenAbstractTree getRandomTreeFeature(Random par1Random)
	{
		// nextInt(5) > 0 holds 4 times in 5, so pineTree is returned 80% of the time.
		return (par1Random.nextInt(5) > 0 ? pineTree : this.treeFeature);
	}
	
	protected SavannaBiome(int par1)
	{
		super(par1);
		this.monsterSpawns.add(new SpawnListEntry(EntityCat.class, 1, 2, 6));
		this.decoratorInstance.treeCount = 1;
		this.decoratorInstance.liquidCount = 4;
		this.decoratorInstance.biomePlantCount = 20;
	}
	
	@Override
	protected Biome createMutated(int par1)
	{
		Biome biomegenbase = new MutatedSavannaBiome(par1, this);
		// Values move partway toward fixed targets; for example, temperature 1.2 becomes 1.1,
		// rootHeight 0.1 becomes 0.35, and heightVariation 0.05 becomes 1.225.
		biomegenbase.temperature = (this.temperature + 1.0F) * 0.5F;
		biomegenbase.rootHeight = this.rootHeight * 0.5F + 0.3F;
		biomegenbase.heightVariation = this.heightVariation * 0.5F + 1.2F;
		return biomegenbase;
	}
	
	@Override
	public void decorate(World world, Random random, BlockPos2 pos)
	{
		this.plantGen.setPlant(DoublePlantVariant.SUNFLOWER);
		int l;
		
		for (int j = 0; j < 7; ++j)
		{
			int k = random.nextInt(16) + 8;
			l = random.nextInt(16) + 8;
			// Height ranges from 0 to 31 above the top block at that spot; a top at y 64 allows y
			// 0 to 95.
			int i1 = random.nextInt(world.getTopSolidOrLiquidBlock(pos.add2(k, 0, l)).getY() + 32);
			this.plantGen.place(world, random, pos.add2(k, i1, l));
		}
		
		super.decorate(world, random, pos);
	}
}
