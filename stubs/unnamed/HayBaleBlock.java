// Stand-in for the host game's hay bale: a pillar block that lies along an axis.
package unnamed;

public class HayBaleBlock extends TileEntityBlock {
	public HayBaleBlock() {
		super(Material2.defaultBiome);
		this.setDefaultState(this.getStateDefinition().getBaseState().withProperty(TILE_ENTITY, EnumAxis.Y));
		this.setCreativeTab(CreativeTab.tabDecorations);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, TILE_ENTITY);
	}
}
