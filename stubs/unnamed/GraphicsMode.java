// Stand-in for the host game's difficulty: peaceful, easy, normal, hard, each with its id.
package unnamed;

/**
 * Every id is the declared order, 0 to 3, and the named constants are aliases of the four modes.
 * byId wraps any other int, so 5 and -1 both give EASY.
 */
public enum GraphicsMode {
	PEACEFUL, EASY, NORMAL, HARD;

	public static final GraphicsMode DEFAULT = NORMAL;
	public static final GraphicsMode FIRST = PEACEFUL;
	public static final GraphicsMode SECOND = EASY;
	public static final GraphicsMode THIRD = NORMAL;
	public static final GraphicsMode FOURTH = HARD;
	public static final GraphicsMode NONE = PEACEFUL;
	public static final GraphicsMode REDUCED = EASY;
	public static final GraphicsMode FULL = HARD;

	public int getId() {
		return this.ordinal();
	}

	public int getMultiplier() {
		return this.ordinal();
	}

	public String getTranslationKey() {
		return this.name().toLowerCase();
	}

	public static GraphicsMode byId(int id) {
		return values()[Math.abs(id % values().length)];
	}

	public static GraphicsMode getById(int id) {
		return byId(id);
	}

	public static GraphicsMode fromIndex(int id) {
		return byId(id);
	}

	public int getDifficultyId() {
		return this.ordinal();
	}

	public int getLevel() {
		return this.ordinal();
	}
}
