// Stand-in for the host game's stone slab kinds its callers name by this name, each with its metadata.
package unnamed;

public enum PropertyKeys implements SerializableName {
	STONE, SAND, VARIANT, COBBLESTONE, BRICK, SMOOTHBRICK, NETHER_BRICK, QUARTZ;
	// the names InventoryItemRenderer gives the kinds: the eight listed in a row, in metadata order
	public static final PropertyKeys C = STONE;
	public static final PropertyKeys E = SAND;
	public static final PropertyKeys i = VARIANT;
	public static final PropertyKeys j = COBBLESTONE;
	public static final PropertyKeys L = BRICK;
	public static final PropertyKeys m = SMOOTHBRICK;
	public static final PropertyKeys f = NETHER_BRICK;
	public static final PropertyKeys k = QUARTZ;

	public int id() {
		return this.getMetadata();
	}

	public static final PropertyKeys DEFAULT = STONE;
	public static final PropertyKeys SMOOTH_BRICK = SMOOTHBRICK;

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

	public static PropertyKeys byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static PropertyKeys byMeta(int meta) {
		return byMetadata(meta);
	}

	public static PropertyKeys fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static PropertyKeys getById(int meta) {
		return byMetadata(meta);
	}

	public static PropertyKeys byId(int meta) {
		return byMetadata(meta);
	}
}
