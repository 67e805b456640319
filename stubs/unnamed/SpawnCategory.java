// Stand-in for the host game's world type: the kinds of world a save can be, each with its id and name.
package unnamed;

public enum SpawnCategory {
	DEFAULT, BOSS, LARGE, COMMON, HIDDEN, SMALL, DEBUG;

	public int getOrdinal() {
		return this.ordinal();
	}

	public int getValue() {
		return this.ordinal();
	}

	public String getName() {
		return this.name().toLowerCase();
	}

	public boolean isTagged() {
		return false;
	}

	public SpawnCategory resolve(int version) {
		return this;
	}

	public static SpawnCategory byName(String name) {
		for (SpawnCategory category : values()) {
			if (category.getName().equalsIgnoreCase(name)) {
				return category;
			}
		}
		return null;
	}
}
