// Stand-in for the host game's biome layer that mixes rivers into biomes: passes its first parent's area on (no world generation here).
package unnamed;

public class BiomeMergeLayer extends Layer {
	private final Layer secondParent;

	public BiomeMergeLayer(long baseSeed, Layer parent, Layer secondParent) {
		super(baseSeed);
		this.parent = parent;
		this.secondParent = secondParent;
	}

	@Override
	public int[] getIntArea(int x, int z, int width, int depth) {
		return this.parent == null ? new int[width * depth] : this.parent.getIntArea(x, z, width, depth);
	}
}
