// Stand-in for the host game's double plant kinds: each with its metadata.
package unnamed;

public enum DoublePlantVariant implements SerializableName {
	SUNFLOWER(0), SYRINGA(1), DOUBLE_GRASS(2), LARGE_FERN(3), ROSE(4), PAEONIA(5);

	private final int meta;

	DoublePlantVariant(int meta) {
		this.meta = meta;
	}

	public int getMeta() {
		return this.meta;
	}

	@Override
	public String getSerializedName() {
		return this.name().toLowerCase();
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
