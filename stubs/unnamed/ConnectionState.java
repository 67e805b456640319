// Stand-in for the host game's connection state: handshaking, play, status or login, each with its id; it knows no packet ids.
package unnamed;

public enum ConnectionState {
    HANDSHAKING(-1), PLAY(0), STATUS(1), LOGIN(2);

    public static final ConnectionState READY = PLAY;

    private final int id;

    ConnectionState(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public Integer getPacketId(ProtocolState direction, Packet2 packet) {
        return null;
    }

    public Packet2 getPacket(ProtocolState direction, int packetId) {
        return null;
    }

    public static ConnectionState byId(int id) {
        for (ConnectionState state : values()) {
            if (state.id == id) {
                return state;
            }
        }
        return null;
    }

    public static ConnectionState getFromPacket(Packet2 packet) {
        return null;
    }
}
