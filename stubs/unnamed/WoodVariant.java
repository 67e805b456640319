// Stand-in for the host game's stone slab kinds its callers name by this name, each with its metadata.
package unnamed;

public enum WoodVariant implements SerializableName {
	BASE, RED_SANDSTONE;
	// the name InventoryItemRenderer gives one kind: a plain alias of the first
	public static final WoodVariant i = BASE;

	public int id() {
		return this.getMetadata();
	}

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

	public static WoodVariant byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static WoodVariant byMeta(int meta) {
		return byMetadata(meta);
	}

	public static WoodVariant fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static WoodVariant getById(int meta) {
		return byMetadata(meta);
	}

	public static WoodVariant byId(int meta) {
		return byMetadata(meta);
	}
}
