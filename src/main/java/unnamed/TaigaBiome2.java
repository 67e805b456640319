/*
 * Sets up a taiga biome in variants, where variants 1 and 2 add dirt blobs, more plants, cacti and
 * lakes, and a birch or spruce tree mix. Terrain generation swaps top and filler blocks by noise
 * only for those variants before building the base surface. Decoration adds large ferns before the
 * base pass. createMutated turns the megaTaiga id into a variant-2 copy and defers to the base
 * biome for every other id.
 */
package unnamed;

import java.util.Random;

import net.minecraft.world.NextTickListEntry;
import net.minecraft.world.gen.FlatGeneratorInfo;

public class TaigaBiome2 extends Biome
{
	/**
	 * These generators are static, so every instance of this biome shares them.
	 */
	private static final MegaTree pineGen = new MegaTree();
	private static final ForestTreeFeature oakGen = new ForestTreeFeature(false);
	private static final CanopyTreeFeature birchGen = new CanopyTreeFeature(false, false);
	private static final CanopyTreeFeature spruceGen = new CanopyTreeFeature(false, true);
	private static final WalkingBlobFeature sandGen = new WalkingBlobFeature(Blocks2.dirt, 0);
	/**
	 * Values 1 and 2 enable the extra features; any other value gives the plain taiga setup.
	 */
	private int variant;
	
	public TaigaBiome2(int par1, int par2)
	{
		super(par1);
		this.variant = par2;
		this.monsterSpawns.add(new SpawnListEntry(Wolf.class, 8, 4, 4));
		this.decoratorInstance.treeCount = 10;
		
		if (par2 == 1 || par2 == 2)
		{
			this.decoratorInstance.biomePlantCount = 7;
			((BiomeDecorator2)this.decoratorInstance).cactusCount = 1;
			this.decoratorInstance.lakeCount = 3;
		}
		else
		{
			this.decoratorInstance.biomePlantCount = 1;
			this.decoratorInstance.lakeCount = 1;
		}
	}
	
	@Override
	public WorldGenAbstractTree getRandomTreeFeature(Random par1Random)
	{
		// For variants 1 and 2, one time in 3 a tree comes from the second group: variant 1 gets
		// birchGen 12 times in 13 and otherwise spruceGen, while variant 2 always gets spruceGen.
		// Otherwise, pineGen is returned 1 time in 3 and oakGen 2 times in 3.
		return (this.variant == 1 || this.variant == 2) && par1Random.nextInt(3) == 0 ? (this.variant != 2 && par1Random.nextInt(13) != 0 ? birchGen : spruceGen) : (par1Random.nextInt(3) == 0 ? pineGen : oakGen);
	}
	
	@Override
	protected Biome createMutated(int par1)
	{
		if (this.id == Biome.megaTaiga.id)
		{
			// The copy keeps this biome's height values and uses variant 2, so it gets the spruce
			// mix and the surface swaps.
			return (new TaigaBiome2(par1, 2)).setColors(5858897, true).setName(NextTickListEntry.H(FlatGeneratorInfo.e("")))
					.setWaterColor(5159473).setHeightAndTemp(0.25F, 0.8F).setHeight(new Height(this.rootHeight, this.heightVariation));
		}
		else
		{
			return super.createMutated(par1);
		}
	}
	
	@Override
	public void genTerrainBlocks(World par1World, Random par2Random, ChunkPrimer2 par3ArrayOfByte, int par4, int par5, double par6)
	{
		// Other variants leave topBlock and fillerBlock as they are, so they keep whatever those
		// fields already hold.
		if (this.variant == 1 || this.variant == 2)
		{
			this.topBlock = Blocks2.grass.getDefaultState();
			this.fillerBlock = Blocks2.redSand.getDefaultState();
			
			// par6 2.0 gives the red sand mode, 0.0 gives the normal mode, and -1.0 keeps grass
			// over red sand filler.
			if (par6 > 1.75D)
			{
				this.topBlock = Blocks2.redSand.getDefaultState().withProperty(BlockComparator.MODE, SkullType.RED);
			}
			else if (par6 > -0.95D)
			{
				this.topBlock = Blocks2.redSand.getDefaultState().withProperty(BlockComparator.MODE, SkullType.NORMAL);
			}
		}
		
		this.buildSurface(par1World, par2Random, par3ArrayOfByte, par4, par5, par6);
	}
	
	@Override
	public Feature getRandomWorldGenerator(Random par1Random)
	{
		// Returns tall grass 4 times in 5 and fern otherwise, building a new feature on every
		// call.
		return par1Random.nextInt(5) > 0 ? new PatchPlantFeature(ModRegistry.tallGrass) : new PatchPlantFeature(ModRegistry.fern);
	}
	
	@Override
	public void decorate(World world, Random random, BlockPos2 pos)
	{
		int j;
		int k;
		
		if (this.variant == 1 || this.variant == 2)
		{
			// Places 0 to 2 dirt blobs at the surface, at random spots within the 8 to 23 offset
			// area.
			j = random.nextInt(3);
			
			for (k = 0; k < j; ++k)
			{
				BlockPos2 posSurf = world.getTopSolidOrLiquidBlock(pos.add2(random.nextInt(16) + 8, 0, random.nextInt(16) + 8));
				sandGen.place(world, random, posSurf);
			}
		}
		
		this.plantGen.setPlant(DoublePlantVariant.LARGE_FERN);
		
		for (j = 0; j < 7; ++j)
		{
			k = random.nextInt(16) + 8;
			int l = random.nextInt(16) + 8;
			// Ferns may be placed anywhere from y 0 to 31 above the top block; a top at y 64
			// allows y 0 to 95.
			int i1 = random.nextInt(world.getTopSolidOrLiquidBlock(pos.add2(k, 0, l)).getY() + 32);
			this.plantGen.place(world, random, pos.add2(k, i1, l));
		}
		
		super.decorate(world, random, pos);
	}
}
