// Stand-in for the host game's horizontally facing block base: a block whose one shared property is the way it faces.
package unnamed;

public abstract class DirectionalBlockBase extends Block3 {
	public static final FacingProperty FACING = FacingProperty.createFromEnumFiltered(BoundingBox.decode(""), Directions.HORIZONTAL);

	protected DirectionalBlockBase(Material2 material) {
		super(material);
	}
}
