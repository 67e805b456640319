// Stand-in for the host game's redstone wire side connections.
package unnamed;

/**
 * Metadata is the ordinal; byMetadata wraps any int, so 4 or -4 gives SIDE.
 */
public enum WireSide implements SerializableName {
	UP, SIDE, NONE;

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

	public static WireSide byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static WireSide byMeta(int meta) {
		return byMetadata(meta);
	}

	public static WireSide fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static WireSide getById(int meta) {
		return byMetadata(meta);
	}

	public static WireSide byId(int meta) {
		return byMetadata(meta);
	}
}
