/*
 * Answers the status-query packets on one connection. A status request gets a response built from
 * server.aE(), a ping gets a pong, and component visits are ignored.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class StatusPacketHandler implements StatusVisitor
{
    private final MinecraftServer server;
    private final PacketConnection connection;

    public StatusPacketHandler(MinecraftServer serverInstance, PacketConnection networkSystem)
    {
        this.server = serverInstance;
        this.connection = networkSystem;
    }

    @Override
    public void accept(StatusRequestPacket packetIn)
    {
        this.connection.sendPacket(new StatusResponsePacket(this.server.aE()));
    }

    @Override
    public void accept(PingPacket packetIn)
    {
        // The pong carries the ping's time value unchanged.
        this.connection.sendPacket(new PongPacket(packetIn.getTime()));
    }

    @Override
    public void visit(Component component)
    {
    }
}
