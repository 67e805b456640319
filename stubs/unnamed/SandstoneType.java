// Stand-in for the host game's sandstone kinds, each with its metadata.
package unnamed;

public enum SandstoneType implements SerializableName {
	DEFAULT;
	// the names InventoryItemRenderer gives three kinds: plain aliases of the one kind here
	public static final SandstoneType j = DEFAULT;
	public static final SandstoneType i = DEFAULT;
	public static final SandstoneType E = DEFAULT;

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

	public static SandstoneType byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static SandstoneType byMeta(int meta) {
		return byMetadata(meta);
	}

	public static SandstoneType fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static SandstoneType getById(int meta) {
		return byMetadata(meta);
	}

	public static SandstoneType byId(int meta) {
		return byMetadata(meta);
	}
}
