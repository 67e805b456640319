/*
 * Generates layered clay badlands terrain. generateLayers builds a 64-entry table of clay colour
 * bands from the world seed. terracottaAt reads that table by height, shifted slightly by noise.
 * genTerrainBlocks rebuilds the table and noise when the world seed changes and can raise stone
 * pillars in the bryce form. It then walks each column from the top down, using a depth counter to
 * decide where surface blocks, band layers or filler are placed. createMutated derives a bryce
 * copy only from the base mesa id.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.client.renderer.ChestRenderer;
import net.minecraft.optifine.ConnectedProperties;

public class MesaBiome extends Biome
{
	/**
	 * The band table, indexed by height modulo 64; it stays null until the first genTerrainBlocks
	 * call.
	 */
	private BlockState[] terracottaLayers;
	private OctaveSimplexNoise2D clayNoise;
	
	
	/**
	 * When true, genTerrainBlocks adds stone above the generated terrain to form tall columns.
	 */
	private boolean bryce;
	private OctaveSimplexNoise2D surfaceNoise;
	/**
	 * The world seed the cached layers and noise were built for; it starts at 0.
	 */
	private long lastSeed;
	/**
	 * Enables trees in the constructor and the red sand or grass caps high in each column.
	 */
	private boolean plateau;
	private OctaveSimplexNoise2D detailNoise;
	
	
	@Override
	protected Biome createMutated(int par1)
	{
		// Only the base mesa yields a bryce mutation; the plateau setting is carried over
		// unchanged.
		boolean flag = this.id == Biome.mesa.id;
		MesaBiome mesabiome = new MesaBiome(par1, flag, this.plateau);
		
		if (!flag)
		{
			mesabiome.setName(this.name);
			mesabiome.setName(this.name + BlockPistonStructureHelper.H(ChestRenderer.e("")));
		}
		else
		{
			mesabiome.setName(this.name + ConnectedProperties.e_5(ChunkPrimer2.decodeForward("")));
		}
		
		mesabiome.setColors(this.grassColor, true);
		return mesabiome;
	}
	
	@Override
	public void decorate(World world, Random rand, BlockPos2 pos)
	{
		super.decorate(world, rand, pos);
	}
	
	private void generateLayers(long seed)
	{
		this.terracottaLayers = new BlockState[64];
		Arrays.fill(this.terracottaLayers, Blocks2.hardenedClay.getDefaultState()); // Every layer starts as hardened clay
		// Seeding from the world seed makes the band pattern the same on every run with that seed.
		Random rand = new Random(seed);
		this.clayNoise = new OctaveSimplexNoise2D(rand, 1);
		
		for (int i = 0; i < 64;)
		{
			// Each step advances by 1 to 5 and then by 1 more after placing, so white layers are
			// at least two apart; draws of 3 then 1 give white at 3 and 5.
			i += rand.nextInt(5) + 1;
			
			if (i < 64)
			{
				this.terracottaLayers[i] = Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.WHITE); // Add white clay
			}
			
			i++;
		}
		
		// Each colour pass places 2 to 5 runs at random starts, and the loop stops at index 63.
		// Later passes overwrite earlier ones, so red wins over yellow, yellow over orange and
		// orange over white.
		int j = rand.nextInt(4) + 2;
		
		// Fill the orange band that stretches a random distance
		for (int k = 0; k < j; k++)
		{
			int l = rand.nextInt(3) + 1;
			int i1 = rand.nextInt(64);
			
			for (int j1 = 0; i1 + j1 < 64 && j1 < l; j1++)
			{
				this.terracottaLayers[i1 + j1] = Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.ORANGE); // Orange band
			}
		}
		
		j = rand.nextInt(4) + 2;
		
		// Yellow band
		for (int k = 0; k < j; k++)
		{
			// Yellow runs are 2 to 4 layers long, one layer longer than the orange and red runs.
			int l = rand.nextInt(3) + 2;
			int i1 = rand.nextInt(64);
			
			for (int j1 = 0; i1 + j1 < 64 && j1 < l; j1++)
			{
				this.terracottaLayers[i1 + j1] = Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.YELLOW); // Yellow Band
			}
		}
		
		j = rand.nextInt(4) + 2;
		
		// Red Band
		for (int k = 0; k < j; k++)
		{
			int l = rand.nextInt(3) + 1;
			int i1 = rand.nextInt(64);
			
			for (int j1 = 0; i1 + j1 < 64 && j1 < l; j1++)
			{
				this.terracottaLayers[i1 + j1] = Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.RED); // Red Band
			}
		}
		
		// There are 3 to 5 brown layers, each placed 4 to 19 above the last; k1 keeps growing, so
		// once it passes 63 no further layers are written.
		j = rand.nextInt(3) + 3;
		int k1 = 0;
		
		// Brown Band
		for (int i2 = 0; i2 < j; i2++)
		{
			int j2 = 1;
			k1 += rand.nextInt(16) + 4;
			
			for (int k2 = 0; k1 + k2 < 64 && k2 < j2; k2++)
			{
				this.terracottaLayers[k1 + k2] = Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.BROWN); // Brown Band
				
				// Each neighbour turns light gray with a 1 in 2 chance; the bounds checks keep
				// index - 1 at least 1 and index + 1 at most 63.
				if (k1 + k2 > 1 && rand.nextBoolean())
				{
					this.terracottaLayers[k1 + k2 - 1] = Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.LIGHT_GRAY);
				}
				
				if (k1 + k2 < 63 && rand.nextBoolean())
				{
					this.terracottaLayers[k1 + k2 + 1] = Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.LIGHT_GRAY);
				}
			}
		}
	}
	
	private BlockState terracottaAt(int par1, int par2, int par3)
	{
		int term = (int) (Math.round(this.clayNoise.noise2D((par1 * 1.0D / 512.0D), (par1 * 1.0D / 512.0D)) * 2.0D));
		// Adding 64 before the modulo keeps the index non-negative for small negative shifts; y 0
		// with term -2 gives index 62.
		return this.terracottaLayers[(par2 + term + 64) % 64];
	}
	
	public MesaBiome(int par1, boolean bryce, boolean plateau)
	{
		super(par1);
		this.bryce = bryce;
		this.plateau = plateau;
		this.disableRain();
		this.setHeightAndTemp(2.0f, 0.0f);
		this.monsterSpawns.clear();
		this.topBlock = Blocks2.sand.getDefaultState().withProperty(VariantBlock5.VARIANT, BlockVariant.MESA);
		this.fillerBlock = Blocks2.stainedClay.getDefaultState();
		// Trees are off unless plateau is set, in which case the count becomes 5 below.
		this.decoratorInstance.treeCount = -999;
		((BiomeDecorator2)this.decoratorInstance).cactusCount = 20;
		this.decoratorInstance.plantCount = 3;
		this.decoratorInstance.reedCount = 5;
		this.decoratorInstance.liquidCount = 0;
		this.monsterSpawns.clear();
		
		if (plateau)
		{
			this.decoratorInstance.treeCount = 5;
		}
	}
	
	@Override
	public WorldGenAbstractTree getRandomTreeFeature(Random par1Random)
	{
		return this.treeFeature;
	}
	
	@Override
	public int getGrassColor(BlockPos2 par1ChunkPosition)
	{
		return 0x9e814d;
	}
	
	@Override
	public int getFoliageColor(BlockPos2 par1ChunkPosition)
	{
		return 0x90814d;
	}
	
	@Override
	public void genTerrainBlocks(World world, Random rand, ChunkPrimer2 par3ArrayOfByte, int blockX, int blockZ, double par5)
	{
		// The layers are built on first use and rebuilt whenever the world seed differs from
		// lastSeed.
		if (this.terracottaLayers == null || this.lastSeed != world.getSeed())
		{
			this.generateLayers(world.getSeed());
		}
		
		if (this.surfaceNoise == null || this.detailNoise == null || this.lastSeed != world.getSeed())
		{
			Random rand1 = new Random(this.lastSeed);
			this.surfaceNoise = new OctaveSimplexNoise2D(rand1, 4);
			this.detailNoise = new OctaveSimplexNoise2D(rand1, 1);
		}
		
		this.lastSeed = world.getSeed();
		double d1 = 0.0D;
		
		if (this.bryce)
		{
			// k and l swap the within-chunk parts of x and z; blockX 35 and blockZ 18 give k = 32
			// + 2 = 34 and l = 16 + 3 = 19.
			int k = (blockX & -16) + (blockZ & 15);
			int l = (blockZ & -16) + (blockX & 15);
			// Pillars appear only where both |par5| and the surface noise are positive, since d2
			// is the smaller of the two.
			double d2 = Math.min(Math.abs(par5), this.surfaceNoise.noise2D(k * 0.25D, l * 0.25D));
			
			if (d2 > 0.0D)
			{
				// This step equals 1/512, so the detail noise changes very slowly across blocks.
				double d3 = 0.001953125D;
				double d4 = Math.abs(this.detailNoise.noise2D(k * d3, l * d3));
				// The height grows with the square of d2 and is capped at 14 to 64 extra blocks.
				// For example, d2 3 gives 22.5; with d4 0.1 the cap is 5 + 14 = 19, so d1 is 83.
				d1 = d2 * d2 * 2.5D;
				double d5 = Math.ceil(d4 * 50.0D) + 14.0D;
				
				if (d1 > d5)
				{
					d1 = d5;
				}
				
				d1 += 64.0D;
			}
		}
		
		int xi = blockX & 15;
		int zi = blockZ & 15;
		int ySurf = 63;
		BlockState surfaceState = Blocks2.stainedClay.getDefaultState();
		BlockState fillState = this.fillerBlock;
		// The surface depth comes from par5; par5 1.5 gives 3.5 plus up to 0.25, truncated to 3,
		// while par5 -12 gives -1, which selects the stone filler below.
		int surfaceYLevel = (int) (par5 / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
		// This flag flips between hardened clay and bands as par5 changes; par5 0 gives cos 0 = 1
		// (true), and par5 3 gives cos π = -1 (false).
		boolean flag = Math.cos(par5 / 3.0D * Math.PI) > 0.0D;
		// A value of -1 marks that the next stone block met is the top of a new solid run.
		int nextSurfaceDepth = -1;
		boolean flag1 = false;
		
		for (int y = 255; y >= 0; --y)
		{
			// d1 is 0 outside the bryce form, so this only fills air below the pillar height
			// computed above.
			if (par3ArrayOfByte.getBlockState(zi, y, xi).getBlock().getMaterial() == Material2.air && y < (int) d1)
			{
				par3ArrayOfByte.setBlockState(zi, y, xi, Blocks2.stone.getDefaultState()); // Raise the terrain up to the computed height
			}
			
			// y 0 always becomes bedrock, and y 1 to 4 do so with a falling chance from a fresh
			// draw at each height.
			if (y <= rand.nextInt(5))
			{
				par3ArrayOfByte.setBlockState(zi, y, xi, Blocks2.bedrock.getDefaultState());
			}
			else
			{
				BlockState blockstate = par3ArrayOfByte.getBlockState(zi, y, xi);
				
				if (blockstate.getBlock().getMaterial() == Material2.air)
				{
					// Air resets the counter, so stone found under a cave or overhang starts a new
					// surface run.
					nextSurfaceDepth = -1;
				}
				else if (blockstate.getBlock() == Blocks2.stone)
				{
					if (nextSurfaceDepth == -1)
					{
						flag1 = false;
						
						if (surfaceYLevel <= 0)
						{
							surfaceState = null;
							fillState = Blocks2.stone.getDefaultState();
						}
						else if (y >= 59 && y <= 64)
						{
							surfaceState = Blocks2.stainedClay.getDefaultState();
							fillState = this.fillerBlock;
						}
						
						if (y < ySurf + 0 && (surfaceState == null || surfaceState.getBlock().getMaterial() == Material2.air))
						{
							surfaceState = Blocks2.clay.getDefaultState();
						}
						
						// The depth of the layers below grows with height above 63; surfaceYLevel
						// 3 at y 70 gives 3 + 7 = 10 layered blocks.
						nextSurfaceDepth = surfaceYLevel + Math.max(0, y - 63);
						
						if (y >= 62)
						{
							// Plateau tops far enough up get red sand or grass, depending on the
							// cosine flag.
							if (this.plateau && y > 86 + surfaceYLevel * 2)
							{
								if (flag)
								{
									par3ArrayOfByte.setBlockState(zi, y, xi, Blocks2.redSand.getDefaultState().withProperty(BlockComparator.MODE, SkullType.RED));
								}
								else
								{
									par3ArrayOfByte.setBlockState(zi, y, xi, Blocks2.grass.getDefaultState());
								}
							}
							else if (y > 66 + surfaceYLevel)
							{
								BlockState iblockstate2;
								
								// This branch can also see y 62 or 63 when surfaceYLevel is
								// negative, since the test above is then below 62; those heights,
								// and heights above 127, get white clay.
								if (y >= 64 && y <= 127)
								{
									if (flag)
									{
										iblockstate2 = Blocks2.hardenedClay.getDefaultState();
										par3ArrayOfByte.setBlockState(zi, y, xi, iblockstate2);
									}
									else
									{
										iblockstate2 = this.terracottaAt(blockX, y, blockZ);
										par3ArrayOfByte.setBlockState(zi, y, xi, iblockstate2);
									}
								}
								else
								{
									iblockstate2 = Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.WHITE);
									par3ArrayOfByte.setBlockState(zi, y, xi, iblockstate2);
								}
							}
							else
							{
								par3ArrayOfByte.setBlockState(zi, y, xi, this.topBlock);
								// Marks that the layers under this top block are white clay rather
								// than bands.
								flag1 = true;
							}
						}
						else
						{
							par3ArrayOfByte.setBlockState(zi, y, xi, fillState);
							
							// Stained clay filler is rewritten as its white variant, so filler
							// below y 62 is white rather than the default state.
							if (fillState.getBlock() == Blocks2.stainedClay)
							{
								par3ArrayOfByte.setBlockState(zi, y, xi, fillState.getBlock().getDefaultState().withProperty(VariantBlock.variant,DyeColor.WHITE));
							}
						}
					}
					else if (nextSurfaceDepth > 0)
					{
						--nextSurfaceDepth;
						
						// While depth remains, each stone block below the top is replaced, and the
						// counter drops by one per block.
						if (flag1)
						{
							par3ArrayOfByte.setBlockState(zi, y, xi, Blocks2.stainedClay.getDefaultState().withProperty(VariantBlock.variant,DyeColor.WHITE));
						}
						else
						{
							BlockState iblockstate1 = this.terracottaAt(blockX, y, blockZ);
							par3ArrayOfByte.setBlockState(zi, y, xi, iblockstate1);
						}
					}
				}
			}
		}
	}
}
