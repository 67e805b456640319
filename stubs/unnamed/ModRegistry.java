// Stand-in for the host game's tall grass kinds (dead bush, grass, fern), each with its metadata.
package unnamed;

public enum ModRegistry implements SerializableName {
	DEAD_BUSH, GRASS, FERN;
	// the names InventoryItemRenderer gives the kinds: the three listed in a row, in metadata order
	public static final ModRegistry j = DEAD_BUSH;
	public static final ModRegistry B = GRASS;
	public static final ModRegistry G = FERN;

	public int getMetadata() {
		return this.ordinal();
	}

	public static final ModRegistry grass = GRASS, tallGrass = GRASS, fern = FERN, SKULL_A = FERN, SKULL_B = GRASS;

	public int getMeta() {
		return this.ordinal();
	}

	public String getName() {
		return this.name().toLowerCase();
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}

	public static ModRegistry byMeta(int meta) {
		return values()[Math.abs(meta % values().length)];
	}
}
