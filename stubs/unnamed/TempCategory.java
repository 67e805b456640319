// Stand-in for the host game's biome temperature kinds.
package unnamed;

/**
 * Each kind's metadata is its ordinal; byMetadata wraps any number into the three kinds, so 4
 * gives MEDIUM.
 */
public enum TempCategory implements SerializableName {
	COLD, MEDIUM, WARM;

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

	public static TempCategory byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static TempCategory byMeta(int meta) {
		return byMetadata(meta);
	}

	public static TempCategory fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static TempCategory getById(int meta) {
		return byMetadata(meta);
	}

	public static TempCategory byId(int meta) {
		return byMetadata(meta);
	}
}
