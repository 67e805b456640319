// Stand-in for the host game's cake block: a block of the cake material.
package unnamed;

public class CakeBlock extends Block3 {
	public CakeBlock() {
		super(Material2.unknownBiome);
		this.setTickRandomly(true);
	}
}
