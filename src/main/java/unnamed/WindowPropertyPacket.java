/*
 * Carries a window id, a short value and a boolean, in that wire order. The aliases at the end
 * return the value and the flag under the client handler's names.
 */
package unnamed;

public class WindowPropertyPacket implements Packet2 {
	private int windowId;
	private short value;
	private boolean flag;

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

	public WindowPropertyPacket() {
	}

	public void write(PacketBuffer buf) {
		buf.writeByte(this.windowId);
		// The value keeps its sign on the wire, so -5 reads back as -5.
		buf.writeShort(this.value);
		buf.writeBoolean(this.flag);
	}

	public int getWindowId() {
		return windowId;
	}

	public void read(PacketBuffer buf) {
		// The window id goes out as one byte and comes back unsigned, in 0..255.
		this.windowId = buf.readUnsignedByte();
		this.value = buf.readShort();
		this.flag = buf.readBoolean();
	}

	public short getValue() {
		return value;
	}

	public boolean isFlag() {
		return flag;
	}

	public WindowPropertyPacket(int windowId, short value, boolean flag) {
		this.windowId = windowId;
		this.value = value;
		this.flag = flag;
	}

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

    // the names the client handler uses for these
    public boolean wasAccepted() {
        return this.isFlag();
    }

	public short getActionNumber() {
		return this.getValue();
	}
}
