// Stand-in for the host game's still liquid block: water or lava that does not flow.
package unnamed;

public class GrassSpreadBlock extends BlockLiquid {
	public GrassSpreadBlock(Material2 material) {
		super(material);
	}
}
