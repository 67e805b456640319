/*
 * Packet carrying two floats with an int between them. The wire order is the first float, then the
 * index as a varint, then the second float. The constructor takes its arguments in that same
 * order.
 */
package unnamed;

public class FloatPairPacket implements Packet2 {
	private float first;
	private float second;
	private int index;

	public FloatPairPacket() {
	}

	public FloatPairPacket(float first, int index, float second) {
		this.first = first;
		this.index = index;
		this.second = second;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.first = buf.readFloat();
		// The varint must sit between the two floats here exactly as write puts it, or the second
		// float is read from the wrong bytes.
		this.index = buf.readVarInt();
		this.second = buf.readFloat();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeFloat(this.first);
		buf.writeVarInt(this.index);
		buf.writeFloat(this.second);
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public float getFirst() {
		return this.first;
	}

	public float getSecond() {
		return this.second;
	}

	public int getIndex() {
		return this.index;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public float getHealth() {
        return this.getFirst();
    }

    public int getFoodLevel() {
        return this.getIndex();
    }

    public float getSaturation() {
        return this.getSecond();
    }
}
