/*
 * Looks up the block state and block entity at one fixed position lazily, so predicates can test
 * many positions while touching the world only for the values they read. The two static helpers
 * build a new string by XOR-ing each character with one of two fixed keys.
 */
package unnamed;

import com.google.common.base.Predicate;

public class PositionedState {
	private final World world;
	private boolean cacheLoaded;
	private BlockState state;
	private BlockEntity cached;
	private final BlockPos2 position;

	public BlockEntity getCached() {
		// cacheLoaded makes a null result stick, so a position with no block entity is looked up
		// only once, not on every call.
		if (this.cached == null && !this.cacheLoaded) {
			this.cached = this.world.getTileEntity(this.position);
			this.cacheLoaded = true;
		}

		return this.cached;
	}

	/**
	 * Lifts a predicate over block states to one over PositionedState instances.
	 */
	public static Predicate wrapPredicate(Predicate pred) {
		return new PositionedStatePredicate(pred);
	}

	public PositionedState(World world, BlockPos2 pos) {
		this.world = world;
		this.position = pos;
	}

	public static String unscrambleForward(String text) {
		int unused = 1 << 3 ^ (3 ^ 5);
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ 5;
		int index = length - 1;
		int firstKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);

		// Walks backwards, alternating between the two keys.
		while (index >= 0) {
			// Counting from the last character, the keys alternate: for length 3, indices 2 and 0
			// use firstKey and index 1 uses secondKey.
			chars[index] = (char) (text.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}

			chars[index] = (char) (text.charAt(index) ^ secondKey);
			index--;
		}

		return new String(chars);
	}

	public BlockPos2 getPosition() {
		return this.position;
	}

	public BlockState getState() {
		// Nothing is cached while the position is unloaded, so the method returns null and tries
		// again on the next call.
		if (this.state == null && this.world.isPositionLoaded(this.position)) {
			this.state = this.world.getBlockState(this.position);
		}

		return this.state;
	}

	/**
	 * Same backward alternation as unscrambleForward, with a different pair of keys.
	 */
	public static String unscrambleBackward(String text) {
		int unused = 2 << 3 ^ 4;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = (2 ^ 5) << 4 ^ 3 << 1;
		int index = length - 1;
		int firstKey = (2 ^ 5) << 4 ^ 5;

		// Walks backwards, alternating between the two keys.
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}

			chars[index] = (char) (text.charAt(index) ^ secondKey);
			index--;
		}

		return new String(chars);
	}
}
