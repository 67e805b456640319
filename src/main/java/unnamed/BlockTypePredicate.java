/*
 * Accepts a block state only when its block is the given block, compared by reference; a null
 * state never matches.
 */
package unnamed;

import com.google.common.base.Predicate;

public class BlockTypePredicate implements Predicate {
	private final Block3 block;

	private BlockTypePredicate(Block3 blockIn) {
		this.block = blockIn;
	}

	public static BlockTypePredicate forBlock(Block3 blockIn) {
		return new BlockTypePredicate(blockIn);
	}

	@Override
	public boolean apply(Object object) {
		// Input that is not a BlockState fails the cast and throws ClassCastException.
		return this.matchesBlock((BlockState) object);
	}

	public boolean matchesBlock(BlockState holder) {
		return holder != null && holder.getBlock() == this.block;
	}
}
