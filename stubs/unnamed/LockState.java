// Stand-in for the host game's repeater lock states.
package unnamed;

/**
 * Metadata and id are the declared order. Lookups wrap any int, so 2 gives UNLOCKED and -3 gives
 * LOCKED.
 */
public enum LockState implements SerializableName {
	UNLOCKED, LOCKED;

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

	public static LockState byMetadata(int meta) {
		return values()[Math.abs(meta % values().length)];
	}

	public static LockState byMeta(int meta) {
		return byMetadata(meta);
	}

	public static LockState fromMeta(int meta) {
		return byMetadata(meta);
	}

	public static LockState getById(int meta) {
		return byMetadata(meta);
	}

	public static LockState byId(int meta) {
		return byMetadata(meta);
	}
}
