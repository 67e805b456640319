// Stand-in for the host game's log block base: a wood block whose shared property is the way it lies.
package unnamed;

public abstract class LeavesBlock extends Block3 {
	public static final EnumProperty typeProperty = EnumProperty.createAll(BoundingBox.decode(""), ShapeType.class);

	protected LeavesBlock() {
		super(Material2.WOOD);
	}
}
