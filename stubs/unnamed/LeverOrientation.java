// Stand-in for the host game's lever orientations: the face a lever sits on, and for floor and ceiling levers the axis it lies along.
package unnamed;

public enum LeverOrientation implements SerializableName {
	DOWN_X(EnumFacing2.DOWN), WALL_EAST(EnumFacing2.EAST), WALL_WEST(EnumFacing2.WEST), WALL_SOUTH(EnumFacing2.SOUTH),
	WALL_NORTH(EnumFacing2.NORTH), UP_Z(EnumFacing2.UP), UP_X(EnumFacing2.UP), DOWN_Z(EnumFacing2.DOWN);

	private final EnumFacing2 facing;

	LeverOrientation(EnumFacing2 facing) {
		this.facing = facing;
	}

	public EnumFacing2 getFacing() {
		return this.facing;
	}

	public int getMeta() {
		return this.ordinal();
	}

	@Override
	public String getSerializedName() {
		return this.name().toLowerCase();
	}

	public static LeverOrientation fromMeta(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	/** The orientation of a lever placed on the given face by someone looking the given way. */
	public static LeverOrientation forFacingAndDirection(EnumFacing2 clickedSide, EnumFacing2 entityFacing) {
		switch (clickedSide) {
		case DOWN:
			return entityFacing.getAxis() == EnumAxis.X ? DOWN_X : DOWN_Z;
		case UP:
			return entityFacing.getAxis() == EnumAxis.X ? UP_X : UP_Z;
		case NORTH:
			return WALL_NORTH;
		case SOUTH:
			return WALL_SOUTH;
		case WEST:
			return WALL_WEST;
		default:
			return WALL_EAST;
		}
	}
}
