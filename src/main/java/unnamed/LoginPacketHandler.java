/*
 * Handles the handshake by switching the connection to the state the packet requests and
 * installing a LoginHandler2 for the same server and connection, so that later packets go to that
 * handler; component events are ignored.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class LoginPacketHandler implements HandshakeVisitor
{
    private final MinecraftServer server;
    private final PacketConnection networkManager;

    public LoginPacketHandler(MinecraftServer serverIn, PacketConnection networkManagerIn)
    {
        this.server = serverIn;
        this.networkManager = networkManagerIn;
    }

    @Override
    public void visit(Component event)
    {
    }

    @Override
    public void accept(HandshakePacket handshakePacket)
    {
        this.networkManager.setConnectionState(handshakePacket.getState());
        this.networkManager.setNetHandler(new LoginHandler2(this.server, this.networkManager));
    }
}
