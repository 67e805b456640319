/*
 * Packet carrying two ints as consecutive varints, a then b. The client handler treats them as the
 * collected and collector entity ids.
 */
package unnamed;

public class IntPairPacket implements Packet2 {
	private int a;
	private int b;

	public IntPairPacket() {
	}

	public IntPairPacket(int a, int b) {
		this.a = a;
		this.b = b;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.a = buf.readVarInt();
		this.b = buf.readVarInt();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeVarInt(this.a);
		buf.writeVarInt(this.b);
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public int getA() {
		return this.a;
	}

	public int getB() {
		return this.b;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public int getCollectedEntityId() {
        return this.getA();
    }

    public int getCollectorEntityId() {
        return this.getB();
    }
}
