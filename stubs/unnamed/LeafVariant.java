// Stand-in for the host game's wood kinds (planks, logs, leaves, saplings): each with its metadata; the other names callers use stand for the same kinds.
package unnamed;

/**
 * Metadata is the declared order, and the serialized name is the lowercased constant name. The
 * extra constants are aliases of the six kinds. byMeta wraps any int onto the kinds, so 7 gives
 * SPRUCE and -8 gives BIRCH.
 */
public enum LeafVariant implements SerializableName {
	OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

	public int id() {
		return this.getMetadata();
	}

	public static final LeafVariant oak = OAK;
	public static final LeafVariant jungle = JUNGLE;
	public static final LeafVariant DEFAULT = OAK;
	public static final LeafVariant STONE = OAK;
	public static final LeafVariant FRUITING = OAK;
	public static final LeafVariant TINTED = SPRUCE;
	public static final LeafVariant SHADED = BIRCH;
	public static final LeafVariant FLAMMABLE = JUNGLE;
	public static final LeafVariant LEAF_1 = OAK;
	public static final LeafVariant LEAF_2 = SPRUCE;
	public static final LeafVariant LEAF_3 = BIRCH;
	public static final LeafVariant LEAF_4 = JUNGLE;
	public static final LeafVariant LEAF_5 = ACACIA;
	public static final LeafVariant LEAF_6 = DARK_OAK;
	public static final LeafVariant UPPER_DEFAULT = ACACIA;
	public static final LeafVariant UPPER_FRUITING = DARK_OAK;
	public static final LeafVariant OAK_LEAVES = DARK_OAK;
	public static final LeafVariant SPRUCE_LEAVES = ACACIA;
	// the kinds as SaplingBlock2 names them (by the tree each grows)
	public static final LeafVariant L = SPRUCE;
	public static final LeafVariant i = JUNGLE;
	public static final LeafVariant f = ACACIA;
	public static final LeafVariant h = BIRCH;
	public static final LeafVariant m = DARK_OAK;
	public static final LeafVariant k = OAK;

	public int getMeta() {
		return this.ordinal();
	}

	public int getMetadata() {
		return this.ordinal();
	}

	public String getName() {
		return this.name().toLowerCase();
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}

	public static LeafVariant byMeta(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static LeafVariant byMetadata(int meta) {
		return byMeta(meta);
	}

	public static LeafVariant fromMeta(int meta) {
		return byMeta(meta);
	}
}
