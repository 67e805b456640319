// Stand-in for the host game's stone kinds a typed block is made in (default, chiseled, smooth), each with its metadata.
package unnamed;

public enum BrickType implements SerializableName {
	DEFAULT, CHISELED, SMOOTH;
	// the names InventoryItemRenderer gives two kinds: plain aliases in its listing order
	public static final BrickType f = DEFAULT;
	public static final BrickType i = CHISELED;

	public static final BrickType h = DEFAULT;

	public int getMeta() {
		return this.ordinal();
	}

	public int id() {
		return this.getMetadata();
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

	public static BrickType byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static BrickType byMeta(int meta) {
		return byMetadata(meta);
	}

	public static BrickType fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static BrickType getById(int meta) {
		return byMetadata(meta);
	}

	public static BrickType byId(int meta) {
		return byMetadata(meta);
	}
}
