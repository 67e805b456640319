// Stand-in for the host game's tall grass kinds (dead bush, grass, fern), each with its metadata.
package unnamed;

public enum ModRegistry implements SerializableName {
	DEAD_BUSH, GRASS, FERN;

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
