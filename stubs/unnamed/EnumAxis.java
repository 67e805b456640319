// Stand-in for the host game's axis: the three axes of the world.
package unnamed;

public enum EnumAxis implements SerializableName {
	X, Y, Z;

	public static EnumAxis byName(String name) {
		for (EnumAxis axis : values()) {
			if (axis.getName().equals(name)) {
				return axis;
			}
		}
		return null;
	}

	public String getName() {
		return this.name().toLowerCase();
	}

	public boolean isVertical() {
		return this == Y;
	}

	public boolean isHorizontal() {
		return this != Y;
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}
}
