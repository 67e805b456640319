/*
 * Packet carrying a single block position, written and read with the buffer's block-position
 * methods. The client handler reads it as a spawn position.
 */
package unnamed;

public class ItemPacket implements Packet2 {
	private BlockPos2 pos;

	public ItemPacket() {
	}

	public ItemPacket(BlockPos2 item) {
		this.pos = item;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.pos = buf.readBlockPos();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeBlockPos(this.pos);
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public BlockPos2 getItem() {
		return this.pos;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

	/**
	 * Alias for getItem, returning the same position.
	 */
	public BlockPos2 getSpawnPos() {
		return this.getItem();
	}
}
