// Stand-in for the host game's piston kinds (plain or sticky); the bed block names its head and foot parts with the same enum (HEAD, NORMAL).
package unnamed;

public enum PistonType implements SerializableName {
	DEFAULT, STICKY, HEAD, NORMAL;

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

	public static PistonType byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static PistonType byMeta(int meta) {
		return byMetadata(meta);
	}

	public static PistonType fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static PistonType getById(int meta) {
		return byMetadata(meta);
	}

	public static PistonType byId(int meta) {
		return byMetadata(meta);
	}
}
