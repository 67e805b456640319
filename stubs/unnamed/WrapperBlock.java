// Stand-in for the host game's plain storage block (ore blocks): a metal block shown on maps in its own colour.
package unnamed;

public class WrapperBlock extends Block3 {
	private final MapColor mapColor;

	public WrapperBlock(MapColor mapColor) {
		super(Material2.frozenRiver);
		this.mapColor = mapColor;
	}

	@Override
	public MapColor getMapColor(BlockState state) {
		return this.mapColor;
	}
}
