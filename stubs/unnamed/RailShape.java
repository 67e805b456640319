// Stand-in for the host game's rail shapes its callers name by this name.
package unnamed;

public enum RailShape implements SerializableName {
	NORTH_DOWN, EAST_WEST, EAST_DOWN, WEST_DOWN, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_DOWN, EAST_NORTH, NORTH_WEST;

	public int getMeta() {
		return this.ordinal();
	}

	public int getMetadata() {
		return this.ordinal();
	}

	public int getId() {
		return this.ordinal();
	}

	public String getName() {
		return this.name().toLowerCase();
	}

	public String getUnlocalizedName() {
		return this.getName();
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}

	/**
	 * Out-of-range meta wraps, so 12 gives EAST_DOWN; the host game's rails fall back to shape 0.
	 */
	public static RailShape byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static RailShape byMeta(int meta) {
		return byMetadata(meta);
	}

	public static RailShape fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static RailShape getById(int meta) {
		return byMetadata(meta);
	}

	public static RailShape byId(int meta) {
		return byMetadata(meta);
	}
}
