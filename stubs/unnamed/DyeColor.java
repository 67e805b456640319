// Stand-in for the host game's dye colours: the sixteen colours, each with its metadata, dye damage and map colour.
package unnamed;

public enum DyeColor implements SerializableName {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;
	// the names InventoryItemRenderer gives the colours: a block's sixteen colours listed in a row, in metadata order
	public static final DyeColor D = WHITE;
	public static final DyeColor A = ORANGE;
	public static final DyeColor K = MAGENTA;
	public static final DyeColor M = LIGHT_BLUE;
	public static final DyeColor b = YELLOW;
	public static final DyeColor f = LIME;
	public static final DyeColor G = PINK;
	public static final DyeColor E = GRAY;
	public static final DyeColor I = LIGHT_GRAY;
	public static final DyeColor a_2 = CYAN;
	public static final DyeColor c = PURPLE;
	public static final DyeColor l = BLUE;
	public static final DyeColor e = BROWN;
	public static final DyeColor h = GREEN;
	public static final DyeColor i = RED;
	public static final DyeColor L = BLACK;

	public int getMetadata() {
		return this.ordinal();
	}

	public int getIndex() {
		return this.ordinal();
	}

	public int getDyeDamage() {
		return 15 - this.ordinal();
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

	public MapColor getMapColor() {
		switch (this) {
		case WHITE:
			return MapColor.snow;
		case ORANGE:
			return MapColor.adobe;
		case MAGENTA:
			return MapColor.magenta;
		case LIGHT_BLUE:
			return MapColor.lightBlue;
		case YELLOW:
			return MapColor.yellow;
		case LIME:
			return MapColor.lime;
		case PINK:
			return MapColor.pink;
		case GRAY:
			return MapColor.gray;
		case LIGHT_GRAY:
			return MapColor.lightGray;
		case CYAN:
			return MapColor.cyan;
		case PURPLE:
			return MapColor.purple;
		case BLUE:
			return MapColor.blue;
		case BROWN:
			return MapColor.brown;
		case GREEN:
			return MapColor.green;
		case RED:
			return MapColor.red;
		default:
			return MapColor.black;
		}
	}

	/**
	 * Wraps any int into range, so 17 and -1 both give ORANGE; the host game treats a value
	 * outside 0 to 15 as 0 and gives WHITE.
	 */
	public static DyeColor byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static DyeColor byMeta(int meta) {
		return byMetadata(meta);
	}

	public static DyeColor fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static DyeColor fromMetadata(int meta) {
		return byMetadata(meta);
	}

	public static DyeColor byId(int meta) {
		return byMetadata(meta);
	}

	public static DyeColor getById(int meta) {
		return byMetadata(meta);
	}

	/**
	 * Wraps the same way through 15 - damage, so damage 16 gives ORANGE here; the host game falls
	 * back to the colour of damage 0, BLACK.
	 */
	public static DyeColor byDyeDamage(int damage) {
		return byMetadata(15 - damage);
	}

	public int getMeta() {
		return this.ordinal();
	}
}
