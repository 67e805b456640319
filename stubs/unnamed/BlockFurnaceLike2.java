// Stand-in for the host game's half stone slab: the single-height stone slab (DoubleSlabVariant is the double one).
package unnamed;

public class BlockFurnaceLike2 extends StoneSlabBlock {
	@Override
	public boolean isDouble() {
		return false;
	}
}
