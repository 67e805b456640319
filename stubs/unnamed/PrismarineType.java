// Stand-in for the host game's prismarine kinds, each with its metadata.
package unnamed;

public enum PrismarineType implements SerializableName {
	ROUGH, BRICKS, DARK;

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

	public static PrismarineType byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static PrismarineType byMeta(int meta) {
		return byMetadata(meta);
	}

	public static PrismarineType fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static PrismarineType getById(int meta) {
		return byMetadata(meta);
	}

	public static PrismarineType byId(int meta) {
		return byMetadata(meta);
	}
}
