// Stand-in for the host game's stone slab block base: a slab whose kind and seamless look are properties.
package unnamed;

public abstract class StoneSlabBlock extends SlabBase {
	public static final BooleanProperty SEAMLESS = BooleanProperty.create(BoundingBox.decode(""));
	public static final EnumProperty VARIANT = EnumProperty.createAll(BoundingBox.decode(""), PropertyKeys.class);

	protected StoneSlabBlock() {
		super(Material2.ROCK);
	}
}
