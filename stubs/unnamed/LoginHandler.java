// Stand-in for the host game's client log-in handler: holds its connection, client and the screen it came from; it answers no packet.
package unnamed;

public class LoginHandler implements LoginVisitor {
    private final PacketConnection connection;
    private final GameClient client;
    private final InteractiveScreen previousScreen;

    public LoginHandler(PacketConnection connection, GameClient client, InteractiveScreen previousScreen) {
        this.connection = connection;
        this.client = client;
        this.previousScreen = previousScreen;
    }

    public PacketConnection getConnection() {
        return this.connection;
    }

    @Override
    public void accept(ItemStackPacket4 packet) {
    }

    @Override
    public void accept(EncryptionRequestPacket packet) {
    }

    @Override
    public void accept(SetCompressionPacket packet) {
    }

    @Override
    public void accept(LoginSuccessPacket packet) {
    }

    @Override
    public void visit(Component component) {
    }
}
