// Stand-in for the host game's server status answer packet: holds the status; reading and writing carry nothing.
package unnamed;

public class StatusResponsePacket implements Packet2 {
    private ServerStatus status;

    public StatusResponsePacket() {
    }

    public StatusResponsePacket(ServerStatus status) {
        this.status = status;
    }

    public ServerStatus getStatus() {
        return this.status;
    }

    @Override
    public void write(PacketBuffer buffer) {
    }

    @Override
    public void read(PacketBuffer buffer) {
    }

    @Override
    public void handle(ComponentVisitor handler) {
        ((PongVisitor) handler).accept(this);
    }
}
