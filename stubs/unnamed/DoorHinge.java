// Stand-in for the host game's door hinge sides.
package unnamed;

public enum DoorHinge implements SerializableName {
	LEFT, RIGHT;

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

	public static DoorHinge byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static DoorHinge byMeta(int meta) {
		return byMetadata(meta);
	}

	public static DoorHinge fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static DoorHinge getById(int meta) {
		return byMetadata(meta);
	}

	public static DoorHinge byId(int meta) {
		return byMetadata(meta);
	}
}
