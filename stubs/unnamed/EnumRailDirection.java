// Stand-in for the host game's rail shapes: the ways a rail can lie, each with its metadata.
package unnamed;

public enum EnumRailDirection implements SerializableName {
	NORTH_SOUTH, EAST_WEST, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_SOUTH, SOUTH_EAST, SOUTH_WEST,
	NORTH_WEST, NORTH_EAST;

	public int getMetadata() {
		return this.ordinal();
	}

	public int getMeta() {
		return this.ordinal();
	}

	public boolean isAscending() {
		return this == ASCENDING_NORTH || this == ASCENDING_EAST || this == ASCENDING_SOUTH || this == ASCENDING_WEST;
	}

	@Override
	public String getSerializedName() {
		return this.name().toLowerCase();
	}

	public static EnumRailDirection getById(int meta) {
		return values()[Math.abs(meta % values().length)];
	}
}
