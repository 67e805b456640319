// Stand-in for the host game's double plant halves.
package unnamed;

public enum DoublePlantHalf implements SerializableName {
	UPPER, LOWER;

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

	public static DoublePlantHalf byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static DoublePlantHalf byMeta(int meta) {
		return byMetadata(meta);
	}

	public static DoublePlantHalf fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static DoublePlantHalf getById(int meta) {
		return byMetadata(meta);
	}

	public static DoublePlantHalf byId(int meta) {
		return byMetadata(meta);
	}
}
