// Stand-in for the host game's fill kinds its callers name by this name.
package unnamed;

/**
 * Five kinds numbered by position; byMetadata(7) wraps to 7 % 5 = 2, HORIZONTAL.
 */
public enum FillColor implements SerializableName {
	SOLID, RGB, HORIZONTAL, HORIZONTAL2, HEAD;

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

	public static FillColor byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static FillColor byMeta(int meta) {
		return byMetadata(meta);
	}

	public static FillColor fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static FillColor getById(int meta) {
		return byMetadata(meta);
	}

	public static FillColor byId(int meta) {
		return byMetadata(meta);
	}
}
