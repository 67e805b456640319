// Stand-in for the host game's ice block: a slippery see-through block (SlipperyBlock is packed ice).
package unnamed;

public class IceBlock extends BlockBreakable {
	public IceBlock() {
		super(Material2.hell, false);
		this.slipperiness = 0.98F;
		this.setTickRandomly(true);
		this.setCreativeTab(CreativeTab.tabFood);
	}
}
