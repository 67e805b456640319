// Stand-in for the host game's stem block (melon and pumpkin stems): a plant with an age that faces the fruit it grew.
package unnamed;

public class StemBlock extends Block3 {
	public static final IntegerProperty AGE = IntegerProperty.create(BoundingBox.decode(""), 0, 7);
	public static final FacingProperty FACING = FacingProperty.createDefault(BoundingBox.decode(""));

	private final Block3 crop;

	public StemBlock(Block3 crop) {
		super(Material2.PLANTS);
		this.crop = crop;
	}

	@Override
	protected StateDefinition createBlockState() {
		return new StateDefinition(this, AGE, FACING);
	}

	public Block3 getCrop() {
		return this.crop;
	}
}
