// Stand-in for the host game's stronghold door kinds, each with its metadata.
package unnamed;

/**
 * Metadata is the ordinal; byMetadata wraps any int, so 5 or -5 gives WOOD_DOOR.
 */
public enum VillageType implements SerializableName {
	OPENING, WOOD_DOOR, GRATES, IRON_DOOR;

	public static final VillageType FIRST = OPENING;
	public static final VillageType SECOND = WOOD_DOOR;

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

	public static VillageType byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static VillageType byMeta(int meta) {
		return byMetadata(meta);
	}

	public static VillageType fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static VillageType getById(int meta) {
		return byMetadata(meta);
	}

	public static VillageType byId(int meta) {
		return byMetadata(meta);
	}
}
