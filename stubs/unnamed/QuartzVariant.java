// Stand-in for the host game's quartz block kinds, each with its metadata.
package unnamed;

public enum QuartzVariant implements SerializableName {
	DEFAULT, CHISELED, LINES_Y, LINES_X, LINES_Z;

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

	/**
	 * Line kinds give lines_x, lines_y or lines_z here; the host game gives lines for each.
	 */
	public String getUnlocalizedName() {
		return this.getName();
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}

	public static QuartzVariant byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static QuartzVariant byMeta(int meta) {
		return byMetadata(meta);
	}

	public static QuartzVariant fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static QuartzVariant getById(int meta) {
		return byMetadata(meta);
	}

	public static QuartzVariant byId(int meta) {
		return byMetadata(meta);
	}
}
