// Stand-in for the host game's biome layer applied after the second zoom: passes its parent's area on (no world generation here).
package unnamed;

public class BiomeEdgeLayer2 extends Layer {
	public BiomeEdgeLayer2(long baseSeed, Layer parent) {
		super(baseSeed);
		this.parent = parent;
	}

	@Override
	public int[] getIntArea(int x, int z, int width, int depth) {
		return this.parent == null ? new int[width * depth] : this.parent.getIntArea(x, z, width, depth);
	}
}
