// Stand-in for the host game's flower block base: a plant block.
package unnamed;

public class BlockFlower extends Block3 {
	public BlockFlower() {
		super(Material2.PLANTS);
	}
}
