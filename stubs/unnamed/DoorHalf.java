// Stand-in for the host game's door halves.
package unnamed;

public enum DoorHalf implements SerializableName {
	UPPER, LOWER;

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

	public static DoorHalf byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static DoorHalf byMeta(int meta) {
		return byMetadata(meta);
	}

	public static DoorHalf fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static DoorHalf getById(int meta) {
		return byMetadata(meta);
	}

	public static DoorHalf byId(int meta) {
		return byMetadata(meta);
	}
}
