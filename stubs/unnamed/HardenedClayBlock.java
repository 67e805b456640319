// Stand-in for the host game's hardened clay block: a plain rock block.
package unnamed;

public class HardenedClayBlock extends Block3 {
	public HardenedClayBlock() {
		super(Material2.ROCK);
		this.setCreativeTab(CreativeTab.tabFood);
	}
}
