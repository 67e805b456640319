/*
 * Decorates a chunk by first adding ore generators, then sometimes placing a water dome near the
 * surface. It also spawns a dragon entity when the chunk position is the origin.
 */
package unnamed;

public class SurfaceDecorator extends BiomeDecorator2
{
	protected Feature waterLakeGen = new DomeStructure(Blocks2.water);
	
	@Override
	protected void decorate(Biome biome)
	{
		addOreGenerators();
		
		// Occasionally place the water feature
		if (this.random.nextInt(5) == 0)
		{
			int i1 = this.random.nextInt(16) + 8;
			int j1 = this.random.nextInt(16) + 8;
			
			this.waterLakeGen.place(this.world, this.random, this.world.getTopBlockPos(chunkPos.add2(i1, 0, j1)));
		}
		
		// Spawn Ender Dragon
		if (chunkPos.getX() == 0 && chunkPos.getZ() == 0)
		{
			DragonEntity ddr = new DragonEntity(world);
			
			ddr.setLocationAndAngles(0.0D, 128.0D, 0.0D, random.nextFloat() * 360.0F, 0.0F);
			world.spawnEntityInWorld(ddr);
		}
	}
}
