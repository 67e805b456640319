// Stand-in for the host game's packet direction: to the server or to the client.
package unnamed;

public enum ProtocolState {
    SERVERBOUND, CLIENTBOUND;

    public static final ProtocolState INBOUND = SERVERBOUND;
    public static final ProtocolState OUTBOUND = CLIENTBOUND;
}
