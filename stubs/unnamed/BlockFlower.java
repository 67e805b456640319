// Stand-in for the host game's flower block base: a plant block whose kind is a property.
package unnamed;

public class BlockFlower extends Block3 {
	public static final EnumProperty TYPE = EnumProperty.createAll(BoundingBox.decode(""), BiomeRandomFeature.class);

	public BlockFlower() {
		super(Material2.PLANTS);
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, TYPE);
	}

	public Property2 getProperty() {
		return TYPE;
	}

	public Property2 getTypeProperty() {
		return TYPE;
	}

	public boolean isSupported(World world, BlockPos2 pos, BlockState state) {
		return this.canPlaceBlockAt(world, pos);
	}
}
