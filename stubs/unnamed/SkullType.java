// Stand-in for the host game's block kinds its callers name by this name (dirt kinds, sand kinds, skull kinds), each with its metadata.
package unnamed;

public enum SkullType implements SerializableName {
	PLAIN, COARSE_DIRT, PODZOL, DIRT, NORMAL, RED, SKELETON;
	// the names InventoryItemRenderer gives three kinds: plain aliases in its listing order
	public static final SkullType E = PLAIN;
	public static final SkullType i = COARSE_DIRT;
	public static final SkullType f = PODZOL;

	public int getMeta() {
		return this.ordinal();
	}

	public int id() {
		return this.getMetadata();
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

	public static SkullType byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static SkullType byMeta(int meta) {
		return byMetadata(meta);
	}

	public static SkullType fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static SkullType getById(int meta) {
		return byMetadata(meta);
	}

	public static SkullType byId(int meta) {
		return byMetadata(meta);
	}
}
