/*
 * Sends a block position, a small slot number and an NBT compound; read mirrors write in that
 * order.
 */
package unnamed;

public class S35PacketUpdateTileEntity implements Packet2 {
	private BlockPos2 pos;
	private CompoundTag stack;
	private int slot;

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public void write(PacketBuffer buf) {
		buf.writeBlockPos(this.pos);
		// The slot is cast to byte on write and read back unsigned, so 200 survives unchanged and
		// -1 comes back as 255.
		buf.writeByte((byte) this.slot);
		buf.writeNbt(this.stack);
	}

	public S35PacketUpdateTileEntity(BlockPos2 pos, int slot, CompoundTag stack) {
		this.pos = pos;
		this.slot = slot;
		this.stack = stack;
	}

	public S35PacketUpdateTileEntity() {
	}

	public CompoundTag getStack() {
		return stack;
	}

	public void read(PacketBuffer buf) {
		this.pos = buf.readBlockPos();
		this.slot = buf.readUnsignedByte();
		this.stack = buf.readNbt();
	}

	public int getSlot() {
		return slot;
	}

	public BlockPos2 getPos() {
		return pos;
	}

    // the names the client handler uses for these
    public int getAction() {
        // Aliases that return the slot and the compound under the client handler's names.
        return this.getSlot();
    }

    public CompoundTag getNbt() {
        return this.getStack();
    }
}
