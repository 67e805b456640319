// Stand-in for the host game's block variants its callers name by this name (sand kinds, stone kinds of monster eggs, stone brick kinds), each with its metadata.
package unnamed;

public enum BlockVariant implements SerializableName {
	SAND, RED_SAND;

	public static final BlockVariant DEFAULT = SAND;
	public static final BlockVariant MESA = RED_SAND;
	public static final BlockVariant G = SAND;

	public static final EnumProperty VARIANT = EnumProperty.createAll(BoundingBox.decode(""), BlockVariant.class);
	public static final int defaultMeta = 0;
	public static final int secondMeta = 1;
	public static final int thirdMeta = 2;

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

	/**
	 * Out-of-range metadata wraps here (3 and -1 both give RED_SAND); the host game falls back to
	 * metadata 0.
	 */
	public static BlockVariant byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static BlockVariant byMeta(int meta) {
		return byMetadata(meta);
	}

	public static BlockVariant fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static BlockVariant getById(int meta) {
		return byMetadata(meta);
	}

	public static BlockVariant byId(int meta) {
		return byMetadata(meta);
	}

	public MapColor getMapColor() {
		return this == RED_SAND ? MapColor.adobe : MapColor.sand;
	}

	public BlockState toState() {
		return Blocks2.sand.getStateFromMeta(this.getMetadata());
	}

	public static BlockVariant fromState(BlockState state) {
		return byMetadata(state.getBlock().getMetaFromState(state));
	}
}
