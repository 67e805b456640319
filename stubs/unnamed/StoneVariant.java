// Stand-in for the host game's stone kinds its callers name by this name, each with its metadata.
package unnamed;

/**
 * Each kind's metadata is its ordinal and its name the lower-cased constant; byMetadata wraps with
 * an absolute remainder, so 7 and -1 both give GOLD.
 */
public enum StoneVariant implements SerializableName {
	STONE, GOLD, REDSTONE, DIAMOND, VARIANT_ONE, VARIANT_TWO;

	public static final StoneVariant stone = STONE;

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

	public static StoneVariant byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static StoneVariant byMeta(int meta) {
		return byMetadata(meta);
	}

	public static StoneVariant fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static StoneVariant getById(int meta) {
		return byMetadata(meta);
	}

	public static StoneVariant byId(int meta) {
		return byMetadata(meta);
	}
}
