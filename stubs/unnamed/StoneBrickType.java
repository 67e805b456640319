// Stand-in for the host game's stone brick kinds, each with its metadata.
package unnamed;

public enum StoneBrickType implements SerializableName {
	DEFAULT, MOSSY, CRACKED, CHISELED;
	// the six names InventoryItemRenderer gives the kinds: plain aliases in its listing order, the last two wrapping round
	public static final StoneBrickType h = DEFAULT;
	public static final StoneBrickType L = MOSSY;
	public static final StoneBrickType H = CRACKED;
	public static final StoneBrickType G = CHISELED;
	public static final StoneBrickType m = DEFAULT;
	public static final StoneBrickType k = MOSSY;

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

	public static StoneBrickType byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static StoneBrickType byMeta(int meta) {
		return byMetadata(meta);
	}

	public static StoneBrickType fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static StoneBrickType getById(int meta) {
		return byMetadata(meta);
	}

	public static StoneBrickType byId(int meta) {
		return byMetadata(meta);
	}
}
