/*
 * Packet holding one int that travels as a single byte. Both the write and read methods use one
 * byte. handle casts the generic handler to PacketVisitor and passes itself to the matching visit
 * overload.
 */
package unnamed;

public class ByteValuePacket implements Packet2
{
    private int byteValue;

    public ByteValuePacket()
    {
    }

    public ByteValuePacket(int byteValueIn)
    {
        this.byteValue = byteValueIn;
    }

    public void visit(PacketVisitor handler)
    {
        handler.visit(this);
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeByte(this.byteValue);
    }

    @Override
    public void read(PacketBuffer buf)
    {
        this.byteValue = buf.readByte();
    }

    public int getValue()
    {
        return this.byteValue;
    }

    @Override
    public void handle(ComponentVisitor handler) {
        // The cast throws ClassCastException if the handler is not a PacketVisitor.
        visit((PacketVisitor)handler);
    }

    // the names the client handler uses for these
    public int getSlot() {
        return this.getValue();
    }
}
