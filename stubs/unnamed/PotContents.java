// Stand-in for the host game's flower pot contents, each with its metadata.
package unnamed;

/**
 * Flower pot contents, with each kind's ordinal as its metadata; every lookup wraps its int with
 * abs of modulo 22, so 23 and -1 both give CONTENT_1.
 */
public enum PotContents implements SerializableName {
	EMPTY, CONTENT_1, CONTENT_2, CONTENT_3, CONTENT_4, CONTENT_5, CONTENT_6, CONTENT_7, CONTENT_8, CONTENT_9, CONTENT_10, CONTENT_11, CONTENT_12, CONTENT_13, CONTENT_14, CONTENT_15, CONTENT_16, CONTENT_17, CONTENT_18, CONTENT_19, CONTENT_20, CONTENT_21;

	public static final PotContents MUSHROOM_RED = CONTENT_19;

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

	public static PotContents byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static PotContents byMeta(int meta) {
		return byMetadata(meta);
	}

	public static PotContents fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static PotContents getById(int meta) {
		return byMetadata(meta);
	}

	public static PotContents byId(int meta) {
		return byMetadata(meta);
	}
}
