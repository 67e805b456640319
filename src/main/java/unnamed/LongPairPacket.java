/*
 * Packet carrying two longs, written and read in order. The client handler reads them as total
 * time and world time.
 */
package unnamed;

public class LongPairPacket implements Packet2 {
	private long first;
	private long second;

	public LongPairPacket() {
	}

	public LongPairPacket(long first, long second, boolean keepSign) {
		this.first = first;
		this.second = second;

		// Without keepSign the second value is negated, and zero becomes -1. For example, 6000
		// becomes -6000 and 0 becomes -1.
		if (!keepSign) {
			this.second = -this.second;

			if (this.second == 0L) {
				this.second = -1L;
			}
		}
	}

	@Override
	public void read(PacketBuffer buf) {
		this.first = buf.readLong();
		this.second = buf.readLong();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeLong(this.first);
		buf.writeLong(this.second);
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public long getFirst() {
		return this.first;
	}

	public long getSecond() {
		return this.second;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public long getTotalTime() {
        return this.getFirst();
    }

    public long getWorldTime() {
        return this.getSecond();
    }
}
