// Stand-in for the host game's wall kinds its callers name by this name, each with its metadata.
package unnamed;

/**
 * Metadata and id are the declared order, and the name is the lowercased constant name. Lookups
 * wrap any int onto the three kinds, so 4 and -1 both give MOSSY.
 */
public enum GlassColor implements SerializableName {
	NORMAL, MOSSY, WHITE;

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

	public static GlassColor byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static GlassColor byMeta(int meta) {
		return byMetadata(meta);
	}

	public static GlassColor fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static GlassColor getById(int meta) {
		return byMetadata(meta);
	}

	public static GlassColor byId(int meta) {
		return byMetadata(meta);
	}
}
