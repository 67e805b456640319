// Stand-in for the host game's hopper block: a plain metal block.
package unnamed;

public class ItemFunnelBlock extends Block3 {
	public ItemFunnelBlock() {
		super(Material2.frozenRiver);
		this.setCreativeTab(CreativeTab.tabTransport);
	}
}
