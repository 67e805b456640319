// Stand-in for the host game's flower kinds a biome picks from, each with its metadata.
package unnamed;

public enum BiomeRandomFeature implements SerializableName {
	DEFAULT, POPPY, COMMON, RARE, FLOWER_A, FLOWER_B, FLOWER_C, FLOWER_D, PLAIN_A, PLAIN_B, PLAIN_C, HIGH_PLAIN;
	// the names InventoryItemRenderer gives the kinds: c the one it registers alone (the yellow flower's), the nine of the red flower plain aliases in listing order
	public static final BiomeRandomFeature c = DEFAULT;
	public static final BiomeRandomFeature B = POPPY;
	public static final BiomeRandomFeature a = COMMON;
	public static final BiomeRandomFeature C = RARE;
	public static final BiomeRandomFeature h = FLOWER_A;
	public static final BiomeRandomFeature J = FLOWER_B;
	public static final BiomeRandomFeature G = FLOWER_C;
	public static final BiomeRandomFeature M = FLOWER_D;
	public static final BiomeRandomFeature j = PLAIN_A;
	public static final BiomeRandomFeature L = PLAIN_B;

	public int id() {
		return this.getMetadata();
	}

	public static final BiomeRandomFeature poppy = POPPY;
	public static final BiomeRandomFeature blueOrchid = COMMON;

	// the kind's colour group (the kind itself here) and the flower block of that group
	public BiomeRandomFeature getType() {
		return this;
	}

	public BlockFlower getBlock() {
		return this == DEFAULT ? Blocks2.yellowFlower : Blocks2.redFlower;
	}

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

	public static BiomeRandomFeature byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static BiomeRandomFeature byMeta(int meta) {
		return byMetadata(meta);
	}

	public static BiomeRandomFeature fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static BiomeRandomFeature getById(int meta) {
		return byMetadata(meta);
	}

	public static BiomeRandomFeature byId(int meta) {
		return byMetadata(meta);
	}
}
