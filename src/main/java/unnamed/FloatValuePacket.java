/*
 * Packet carrying one float and two ints. On the wire the float comes first, then x, then y, each
 * int as a varint.
 */
package unnamed;

public class FloatValuePacket implements Packet2 {
	private float value;
	private int y;
	private int x;

	public FloatValuePacket() {
	}

	/**
	 * The constructor takes y before x, while the wire sends x before y. For example, new
	 * FloatValuePacket(0.5F, 30, 7) writes 0.5, 7, 30.
	 */
	public FloatValuePacket(float valueIn, int yIn, int xIn) {
		this.value = valueIn;
		this.y = yIn;
		this.x = xIn;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.value = buf.readFloat();
		this.x = buf.readVarInt();
		this.y = buf.readVarInt();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeFloat(this.value);
		buf.writeVarInt(this.x);
		buf.writeVarInt(this.y);
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public float getValue() {
		return this.value;
	}

	public int getY() {
		return this.y;
	}

	public int getX() {
		return this.x;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public float getBar() {
        return this.getValue();
    }

    /**
     * Aliases: total is y (the constructor's second argument), and level is x (its third).
     */
    public int getTotal() {
        return this.getY();
    }

    public int getLevel() {
        return this.getX();
    }
}
