// Stand-in for the host game's trapdoor halves.
package unnamed;

/**
 * Metadata is the ordinal; byMetadata wraps any int, so 3 or -3 gives BOTTOM.
 */
public enum TrapDoorHalf implements SerializableName {
	TOP, BOTTOM;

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

	public static TrapDoorHalf byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static TrapDoorHalf byMeta(int meta) {
		return byMetadata(meta);
	}

	public static TrapDoorHalf fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static TrapDoorHalf getById(int meta) {
		return byMetadata(meta);
	}

	public static TrapDoorHalf byId(int meta) {
		return byMetadata(meta);
	}
}
