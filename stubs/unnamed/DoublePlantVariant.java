// Stand-in for the host game's double plant kinds: each with its metadata.
package unnamed;

public enum DoublePlantVariant implements SerializableName {
	SUNFLOWER(0), SYRINGA(1), DOUBLE_GRASS(2), LARGE_FERN(3), ROSE(4), PAEONIA(5);
	// the names InventoryItemRenderer gives the kinds: the six listed in a row, in metadata order
	public static final DoublePlantVariant j = SUNFLOWER;
	public static final DoublePlantVariant m = SYRINGA;
	public static final DoublePlantVariant E = DOUBLE_GRASS;
	public static final DoublePlantVariant h = LARGE_FERN;
	public static final DoublePlantVariant B = ROSE;
	public static final DoublePlantVariant i = PAEONIA;

	public int getMetadata() {
		return this.meta;
	}

	private final int meta;

	DoublePlantVariant(int meta) {
		this.meta = meta;
	}

	public int getMeta() {
		return this.meta;
	}

	public String getName() {
		return this.name().toLowerCase();
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}

	public static DoublePlantVariant byMetadata(int meta) {
		return fromMeta(meta);
	}

	public static DoublePlantVariant fromMeta(int meta) {
		for (DoublePlantVariant variant : values()) {
			if (variant.meta == meta) {
				return variant;
			}
		}
		return SUNFLOWER;
	}
}
