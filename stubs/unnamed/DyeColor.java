// Stand-in for the host game's dye colours: the sixteen colours, each with its metadata, dye damage and map colour.
package unnamed;

public enum DyeColor implements SerializableName {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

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

	public static DyeColor byDyeDamage(int damage) {
		return byMetadata(15 - damage);
	}

	public int getMeta() {
		return this.ordinal();
	}
}
