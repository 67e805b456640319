// Stand-in for the host game's small mushroom block: a plant that sheds a little light.
package unnamed;

public class BlockMushroom extends BlockPressurePlateBase {
	public BlockMushroom() {
		super(Material2.PLANTS);
		this.setTickRandomly(true);
	}
}
