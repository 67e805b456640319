/*
 * An inclusive box of positions from start to end, walked by PosRangeIterator with one reused
 * mutable position.
 */
package unnamed;

import java.util.Iterator;

final class PosRange implements Iterable<MutablePos> {
	final BlockPos2 end;
	final BlockPos2 start;

	public Iterator<MutablePos> iterator() {
		return new PosRangeIterator(this);
	}

	PosRange(BlockPos2 start, BlockPos2 end) {
		this.start = start;
		this.end = end;
	}
}
