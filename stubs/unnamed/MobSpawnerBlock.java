// Stand-in for the host game's mob spawner block: a plain rock block that drops nothing.
package unnamed;

import java.util.Random;

public class MobSpawnerBlock extends Block3 {
	public MobSpawnerBlock() {
		super(Material2.ROCK);
	}

	@Override
	public int quantityDropped(Random random) {
		return 0;
	}
}
