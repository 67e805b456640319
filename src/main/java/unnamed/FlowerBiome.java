/*
 * Sets up a flower biome whose feature choice and decoration both depend on a slowly varying
 * secondary noise value. getSpawnTemp picks a flower feature where the noise is below -0.8 and a
 * plain or high-plain feature elsewhere. decorate reads the same noise at the chunk's offset
 * position, rewrites the shared decorator counts to match, scatters sunflowers or double grass,
 * and then runs the base decoration. createMutated builds a second instance with flowerVariant
 * set, which turns on the extra double-grass pass.
 */
package unnamed;

import java.util.Random;

import net.minecraft.util.Util;

public class FlowerBiome extends Biome
{
	protected boolean flowerVariant;
	
	@Override
	public BiomeRandomFeature getSpawnTemp(Random par1Random, BlockPos2 par2ChunkPosition)
	{
		// Dividing coordinates by 200 stretches the noise, so nearby positions get nearly the same
		// value and pick the same branch.
		double d0 = this.secondaryNoise.noise2D(par2ChunkPosition.getX() / 200.0D, par2ChunkPosition.getZ() / 200.0D);
		
		if (d0 < -0.8D)
		{
			// Each of the four flower features has a 1 in 4 chance; values 3 and above fall to the
			// default case.
			int j = par1Random.nextInt(4);
			
			switch (j)
			{
				case 0:
					return BiomeRandomFeature.FLOWER_A;
				case 1:
					return BiomeRandomFeature.FLOWER_B;
				case 2:
					return BiomeRandomFeature.FLOWER_C;
				default:
					return BiomeRandomFeature.FLOWER_D;
			}
		}
		else if (par1Random.nextInt(3) > 0)
		{
			int k = par1Random.nextInt(3);
			
			if (k == 0)
			{
				return BiomeRandomFeature.PLAIN_A;
			}
			
			if (k == 1)
			{
				return BiomeRandomFeature.PLAIN_B;
			}
			
			return BiomeRandomFeature.PLAIN_C;
		}
		else
		{
			return BiomeRandomFeature.HIGH_PLAIN;
		}
	}
	
	protected FlowerBiome(int par1)
	{
		super(par1);
		this.setHeightAndTemp(0.8F, 0.4F);
		this.setFoliageColor(foliageColor);
		this.monsterSpawns.add(new SpawnListEntry(EntityCat.class, 5, 2, 6));
		this.decoratorInstance.treeCount = -999;
		this.decoratorInstance.liquidCount = 4;
		this.decoratorInstance.biomePlantCount = 10;
	}
	
	@Override
	protected Biome createMutated(int par1)
	{
		FlowerBiome biomegenflower = new FlowerBiome(par1);
		biomegenflower.setName(Util.H(OptionEntry.scramble("")));
		// Setting this flag makes decorate add ten double-grass placements on top of the normal
		// pass.
		biomegenflower.flowerVariant = true;
		biomegenflower.setId(9286496);
		biomegenflower.foliageColor = 14273354;
		return biomegenflower;
	}
	
	@Override
	public void decorate(World world, Random random, BlockPos2 pos)
	{
		// Samples the noise at pos plus 8 on both axes, so the branch follows the same field that
		// getSpawnTemp reads.
		double d01 = this.secondaryNoise.noise2D((pos.getX() + 8) / 200.0D, (pos.getZ() + 8) / 200.0D);
		
		if (d01 < -0.8D)
		{
			// The counts are written on the shared decorator before super.decorate reads them, so
			// both branches must set both values or the previous call's values would carry over.
			this.decoratorInstance.liquidCount = 15;
			this.decoratorInstance.biomePlantCount = 5;
		}
		else
		{
			this.decoratorInstance.liquidCount = 4;
			this.decoratorInstance.biomePlantCount = 10;
			this.plantGen.setPlant(DoublePlantVariant.SUNFLOWER);
			int l;
			
			for (int j = 0; j < 7; ++j)
			{
				int k = random.nextInt(16) + 8;
				l = random.nextInt(16) + 8;
				// Height is drawn from 0 up to 31 above the top block; for a top at y 64 this is
				// nextInt(96), giving y 0 to 95.
				int i1 = random.nextInt(world.getTopSolidOrLiquidBlock(pos.add2(k, 0, l)).getY() + 32);
				this.plantGen.place(world, random, pos.add2(k, i1, l));
			}
		}
		
		if (this.flowerVariant)
		{
			this.plantGen.setPlant(DoublePlantVariant.DOUBLE_GRASS);
			
			for (int j1 = 0; j1 < 10; ++j1)
			{
				int k1 = random.nextInt(16) + 8;
				int l1 = random.nextInt(16) + 8;
				int i2 = random.nextInt(world.getTopSolidOrLiquidBlock(pos.add2(k1, 0, l1)).getY() + 32);
				this.plantGen.place(world, random, pos.add2(k1, i2, l1));
			}
		}
		
		super.decorate(world, random, pos);
	}
}
