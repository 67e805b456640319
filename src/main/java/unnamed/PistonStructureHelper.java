/*
 * Works out, before a piston moves anything, which blocks it moves and which it destroys. The
 * constructor fixes the direction of travel and the first block to test. When extending that is
 * the block in front; when retracting it is the block two out, pulled back toward the piston.
 * calculatePush clears and refills both lists through canMoveBlock, which walks slime chains
 * behind each block and the line ahead, and canMoveSides, which recurses from slime blocks into
 * their side neighbours. The push fails rather than let toMove exceed 12 entries. The getters
 * return the lists from the last calculatePush.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PistonStructureHelper {
	/**
	 * Positions in the path whose block has push reaction 1; they are collected rather than moved.
	 */
	private final List toDestroy;
	private final BlockPos2 startPos;
	private final World world;
	private final EnumFacing2 moveDirection;
	/**
	 * Each line is appended from its rearmost block to its front; reorderToMove places a line that
	 * runs into an already listed block before that block's entry.
	 */
	private final List toMove;
	private final BlockPos2 pistonPos;

	// XORs characters from the end, alternating between two keys
	public static String xorDecode25(final String input) {
		final int unusedKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
		final int length = input.length();
		final char[] achar = new char[length];
		final int secondKey = (3 ^ 5) << 4 ^ 5 << 1;
		final int firstKey = 3 << 3 ^ 1;
		int index = length - 1;
		while (index >= 0) {
			achar[index] = (char) (input.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			achar[index] = (char) (input.charAt(index) ^ secondKey);
			index--;
		}
		return new String(achar);
	}

	/**
	 * Returning true means the position does not stop the push. Air, a block that cannot be moved,
	 * the piston itself and an already listed block all pass without being added.
	 */
	private boolean canMoveBlock(final BlockPos2 pos) {
		Block3 block;
		if ((block = this.world.getBlockState(pos).getBlock())
				.getMaterial() == Material2.air) {
			return true;
		}
		if (!PistonBaseBlock.canMoveBlock(block, this.world, pos,
				this.moveDirection, false)) {
			return true;
		}
		if (pos.equals(this.pistonPos)) {
			return true;
		}
		if (this.toMove.contains(pos)) {
			return true;
		}
		// i counts pos plus the slime-held blocks behind it. Example: with 10 listed and a slime,
		// another slime, then stone behind, i reaches 3 and 3 + 10 > 12 fails.
		int i = 1;
		if (i + this.toMove.size() > 12) {
			return false;
		}
		// slime blocks drag the blocks stuck behind them
		while (block == Blocks2.slimeBlock) {
			final BlockPos2 behind = pos.offset(this.moveDirection.getOpposite(), i);
			if ((block = this.world.getBlockState(behind).getBlock())
					.getMaterial() == Material2.air
					|| !PistonBaseBlock.canMoveBlock(block, this.world, behind,
							this.moveDirection, false)
					|| behind.equals(this.pistonPos)) {
				break;
			}
			++i;
			if (i + this.toMove.size() > 12) {
				return false;
			}
		}
		// j counts the entries this call appends, so reorderToMove can move exactly those.
		int j = 0;
		for (int k = i - 1; k >= 0; --k) {
			this.toMove.add(pos.offset(this.moveDirection.getOpposite(), k));
			++j;
		}
		// Scans ahead of pos. Meeting a listed block splices in this call's entries and checks the
		// slime ones; air ends the line successfully; an immovable block or the piston fails; a
		// push-reaction-1 block is queued for destruction; a full list fails.
		int l = 1;
		while (true) {
			final BlockPos2 ahead = pos.offset(this.moveDirection, l);
			final int j2;
			if ((j2 = this.toMove.indexOf(ahead)) > -1) {
				this.reorderToMove(j, j2);
				// After the splice, indices 0 through j2 + j cover the entries up to the one met,
				// and each slime among them must also move its sides.
				for (int k2 = 0; k2 <= j2 + j; ++k2) {
					final BlockPos2 blockpos1 = (BlockPos2) this.toMove.get(k2);
					if (this.world.getBlockState(blockpos1).getBlock() == Blocks2.slimeBlock
							&& !this.canMoveSides(blockpos1)) {
						return false;
					}
				}
				return true;
			}
			final Block3 aheadBlock;
			if ((aheadBlock = this.world.getBlockState(ahead)
					.getBlock()).getMaterial() == Material2.air) {
				return true;
			}
			if (!PistonBaseBlock.canMoveBlock(aheadBlock, this.world, ahead,
					this.moveDirection, true)) {
				return false;
			}
			if (ahead.equals(this.pistonPos)) {
				return false;
			}
			if (aheadBlock.getPushReaction() == 1) {
				this.toDestroy.add(ahead);
				return true;
			}
			if (this.toMove.size() >= 12) {
				return false;
			}
			++l;
			this.toMove.add(ahead);
			++j;
		}
	}

	/**
	 * Tests every neighbour whose direction lies off the move axis; canMoveBlock may append those
	 * neighbours and recurse, so one slime can pull in side lines.
	 */
	private boolean canMoveSides(final BlockPos2 pos) {
		final EnumFacing2[] enumfacing = EnumFacing2.values();
		for (int length = enumfacing.length, i = 0; i < length; ++i) {
			final EnumFacing2 enumfacing2;
			if ((enumfacing2 = enumfacing[i]).getAxis() != this.moveDirection.getAxis()
					&& !this.canMoveBlock(pos.offset(enumfacing2))) {
				return false;
			}
		}
		return true;
	}

	public PistonStructureHelper(final World worldIn, final BlockPos2 posIn,
			final EnumFacing2 pistonFacing, final boolean extending) {
		this.toDestroy = Lists.newArrayList();
		this.toMove = Lists.newArrayList();
		this.world = worldIn;
		this.pistonPos = posIn;
		if (extending) {
			this.moveDirection = pistonFacing;
			this.startPos = posIn.offset(pistonFacing);
		} else {
			this.moveDirection = pistonFacing.getOpposite();
			this.startPos = posIn.offset(pistonFacing, 2);
		}
	}

	// XORs characters from the end, alternating between two keys
	public static String xorDecode81(final String input) {
		final int unusedKey = 5 << 4 ^ 5 << 1;
		final int length = input.length();
		final char[] achar = new char[length];
		final int secondKey = (2 ^ 5) << 4;
		final int firstKey = 5 << 4 ^ 1;
		int index = length - 1;
		while (index >= 0) {
			achar[index] = (char) (input.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			achar[index] = (char) (input.charAt(index) ^ secondKey);
			index--;
		}
		return new String(achar);
	}

	// moves the last addedCount entries in front of the entry at insertIndex
	private void reorderToMove(final int addedCount, final int insertIndex) {
		final List list = Lists.newArrayList();
		final List list2 = Lists.newArrayList();
		final List list3 = Lists.newArrayList();
		list.addAll(this.toMove.subList(0, insertIndex));
		list2.addAll(this.toMove.subList(this.toMove.size() - addedCount,
				this.toMove.size()));
		list3.addAll(this.toMove.subList(insertIndex,
				this.toMove.size() - addedCount));
		this.toMove.clear();
		this.toMove.addAll(list);
		this.toMove.addAll(list2);
		this.toMove.addAll(list3);
	}

	/**
	 * Returns the live list; the next calculatePush clears and refills it.
	 */
	public List getToDestroy() {
		return this.toDestroy;
	}

	/**
	 * Each call starts from empty lists. A start block that cannot be moved either goes alone into
	 * toDestroy (push reaction 1) or fails the push.
	 */
	public boolean calculatePush() {
		this.toMove.clear();
		this.toDestroy.clear();
		final Block3 block;
		if (!PistonBaseBlock.canMoveBlock(
				(block = this.world.getBlockState(this.startPos).getBlock()),
				this.world, this.startPos, this.moveDirection, false)) {
			if (block.getPushReaction() != 1) {
				return false;
			}
			this.toDestroy.add(this.startPos);
			return true;
		} else {
			if (this.canMoveBlock(this.startPos)) {
				// The bound re-reads size, so entries that canMoveSides appends during this loop
				// are checked too.
				for (int index = 0; index < this.toMove.size(); ++index) {
					final BlockPos2 blockpos;
					if (this.world.getBlockState(blockpos = (BlockPos2) this.toMove.get(index))
							.getBlock() == Blocks2.slimeBlock
							&& !this.canMoveSides(blockpos)) {
						return false;
					}
				}
				return true;
			}
			return false;
		}
	}

	public List getToMove() {
		return this.toMove;
	}

	/**
	 * This and the two methods below return their argument unchanged.
	 */
	public static String decode(String s) {
		return s;
	}

	public static String decryptStringA(String s) {
		return s;
	}

	public static String decryptStringB(String s) {
		return s;
	}
}
