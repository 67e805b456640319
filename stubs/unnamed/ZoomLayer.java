// Stand-in for the host game's zooming biome layer: passes its parent's area on (no world generation here).
package unnamed;

public class ZoomLayer extends Layer {
	public ZoomLayer(long baseSeed, Layer parent) {
		super(baseSeed);
		this.parent = parent;
	}

	@Override
	public int[] getIntArea(int x, int z, int width, int depth) {
		return this.parent == null ? new int[width * depth] : this.parent.getIntArea(x, z, width, depth);
	}

	public static Layer stackZoom(long baseSeed, Layer layer, int times) {
		Layer result = layer;
		for (int i = 0; i < times; ++i) {
			result = new ZoomLayer(baseSeed + i, result);
		}
		return result;
	}
}
