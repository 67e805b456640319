/*
 * Opening packet that states the protocol version, the target address and port, and the connection
 * state to move into. Fields go out as varint, string, short and varint and are read back in that
 * order. Dispatch casts the visitor to HandshakeVisitor.
 */
package unnamed;

public class HandshakePacket implements Packet2 {

    public void accept(HandshakeVisitor handler) {
        handler.accept(this);
    }

    @Override
    public void handle(ComponentVisitor handler) {
        accept((HandshakeVisitor) handler);
    }

    private int protocolVersion;
    private String address;
    private int port;
    private ConnectionState state;

    public HandshakePacket() {
    }

    public HandshakePacket(int protocol, String address, int port, ConnectionState state) {
        this.protocolVersion = protocol;
        this.address = address;
        this.port = port;
        this.state = state;
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.protocolVersion);
        buf.writeString(this.address);
        // Written as a short but read as an unsigned short, so ports 0 to 65535 survive the round
        // trip; for example 25565 does not come back negative.
        buf.writeShort(this.port);
        buf.writeVarInt(this.state.getId());
    }

    @Override
    public void read(PacketBuffer buf) {
        this.protocolVersion = buf.readVarInt();
        // Reading caps the address at 255 characters.
        this.address = buf.readString(255);
        this.port = buf.readUnsignedShort();
        // The state is sent as its id and mapped back with ConnectionState.byId, so state must be
        // non-null when writing.
        this.state = ConnectionState.byId(buf.readVarInt());
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public ConnectionState getState() {
        return state;
    }
}
