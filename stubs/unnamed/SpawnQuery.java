// Stand-in for the host game's block access: what a block reads of the world around it (states, tiles, biome, power, light).
package unnamed;

public interface SpawnQuery {
	BlockState getTile(BlockPos2 pos);

	BlockEntity getTileState(BlockPos2 pos);

	SpawnCategory getCategory();

	Biome getSpawnList(BlockPos2 pos);

	boolean isPeaceful();

	int countByType(BlockPos2 pos, EnumFacing2 side);

	boolean canSpawnAt(BlockPos2 pos);

	int countAt(BlockPos2 pos, int minBlockLight);

	default BlockState getBlockState(BlockPos2 pos) {
		return this.getTile(pos);
	}

	default Biome getBiome(BlockPos2 pos) {
		return this.getSpawnList(pos);
	}
}
