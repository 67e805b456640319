/*
 * Sends a difficulty as its id in one byte and maps it back through GraphicsMode.getById on read.
 * The locked flag is set only by the constructor and is not part of the byte stream, so a packet
 * filled by read reports false.
 */
package unnamed;

public class DifficultyPacket implements Packet2 {
	private boolean locked;
	private GraphicsMode difficulty;

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public DifficultyPacket(GraphicsMode difficulty, boolean locked) {
		this.difficulty = difficulty;
		this.locked = locked;
	}

	public void write(PacketBuffer buf) {
		buf.writeByte(difficulty.getId());
	}

	public GraphicsMode getDifficulty() {
		return difficulty;
	}

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

	public DifficultyPacket() {
	}

	public void read(PacketBuffer buf) {
		// readUnsignedByte yields 0..255; getById decides what an unknown id maps to.
		difficulty = GraphicsMode.getById(buf.readUnsignedByte());
	}

	public boolean isLocked() {
		return locked;
	}

    // the names the client handler uses for these
    public boolean isDifficultyLocked() {
        return this.isLocked();
    }
}
