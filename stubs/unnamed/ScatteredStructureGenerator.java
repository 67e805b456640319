// Stand-in for one of the host game's structure generators, made from a flat world's options: it starts no structure here.
package unnamed;

import java.util.Map;

public class ScatteredStructureGenerator extends StructureGenerator {
	private final Map options;

	public ScatteredStructureGenerator(Map options) {
		this.options = options;
	}

	@Override
	protected boolean canSpawnAt(int chunkX, int chunkZ) {
		return false;
	}

	@Override
	public String getStructureName() {
		return MapGenBase2.decode("");
	}

	@Override
	protected StructureStart2 createStart(int chunkX, int chunkZ) {
		return null;
	}
}
