// Stand-in for the host game's prismarine kinds, each with its metadata.
package unnamed;

public enum PrismarineType implements SerializableName {
	ROUGH, BRICKS, DARK;
	// the names InventoryItemRenderer gives the kinds: the three listed in a row, in metadata order
	public static final PrismarineType B = ROUGH;
	public static final PrismarineType h = BRICKS;
	public static final PrismarineType m = DARK;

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
