// Stand-in for the host game's half wooden slab (DoubleVariantBlock is the double one).
package unnamed;

public class HalfWoodSlabBlock extends AbstractVariantBlock {
	@Override
	public boolean isDouble() {
		return false;
	}
}
