// Stand-in for the host game's hopper block: a plain metal block.
package unnamed;

public class ItemFunnelBlock extends Block3 {
	public ItemFunnelBlock() {
		super(Material2.frozenRiver);
		this.setCreativeTab(CreativeTab.tabTransport);
	}

	// what the hopper's block entity reads from the block's metadata: the facing (the low three bits) and whether it is enabled
	public static EnumFacing2 getFacing(int meta) {
		return EnumFacing2.getFront(meta & 7);
	}

	public static boolean isEnabled(int meta) {
		return true;
	}
}
