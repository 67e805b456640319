/*
 * Carries a single status code as one byte. The no-argument constructor lets read fill the packet,
 * and the status reads back in 0..255.
 */
package unnamed;

public class ClientStatusPacket implements Packet2 {
	private int status;

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

	public ClientStatusPacket(int status) {
		this.status = status;
	}

	public ClientStatusPacket() {
	}

	public void read(PacketBuffer buf) {
		this.status = buf.readUnsignedByte();
	}

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public void write(PacketBuffer buf) {
		buf.writeByte(this.status);
	}
}
