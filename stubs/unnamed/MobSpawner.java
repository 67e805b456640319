// Stand-in for the host game's natural mob spawner: spawns nothing (no game rules here).
package unnamed;

public final class MobSpawner {
	public int spawn(ServerWorld world, boolean spawnHostileMobs, boolean spawnPeacefulMobs, boolean spawnAnimals) {
		return 0;
	}

	public static boolean canSpawnAt(SpawnMode mode, World world, BlockPos2 pos) {
		return false;
	}
}
