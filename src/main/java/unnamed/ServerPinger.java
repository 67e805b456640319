/*
 * Queries servers for their status. ping opens a connection and marks the entry as pinging. It
 * then sends a handshake in the status state followed by a status request, and ServerPingListener
 * handles the replies. Connections are kept in a synchronized list. tickConnections must run
 * regularly to process packets and drop closed connections. disconnectAll closes the ones still
 * open.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.optifine.CustomAnimationFrame;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPinger
{
    /**
     * Splits on the NUL character into at most six pieces, with the last piece keeping any
     * remainder.
     */
    static final Splitter packetSplitter = Splitter.on('\0').limit(6);
    static final Logger logger = LogManager.getLogger();
    private final List connections = Collections.synchronizedList(Lists.newArrayList());
    
    public void ping(final ServerData2 serverdata) throws UnknownHostException
    {
        final ServerAddress2 serveraddress2 = ServerAddress2.parse(serverdata.serverIP);
        final PacketConnection networkmanager = PacketConnection.createConnection(InetAddress.getByName(serveraddress2.getHost()), serveraddress2.getPort());
        // The connection is registered before any packet is sent, so tickConnections can process
        // the reply.
        this.connections.add(networkmanager);
        serverdata.serverMOTD = "Pinging...";
        // -1 marks the ping time as not yet measured.
        serverdata.pingToServer = -1L;
        serverdata.playerList = null;
        networkmanager.setListener(new ServerPingListener(this, serverdata, networkmanager));

        try
        {
            networkmanager.sendPacket(new HandshakePacket(47, serveraddress2.getHost(), serveraddress2.getPort(), ConnectionState.STATUS));
            networkmanager.sendPacket(new StatusRequestPacket());
        }
        catch (final Throwable throwable)
        {
            // Send failures are only logged. The connection stays listed until tickConnections
            // finds it closed.
            logger.error (throwable);
        }
    }
    
    final void connectToServer(final ServerData2 serverDataIn)
    {
        // Opens a separate raw channel on the shared event loop, with PingChannelInitializer
        // setting up the pipeline. The connect is asynchronous and is not awaited.
        final ServerAddress2 serveraddress = ServerAddress2.parse(serverDataIn.serverIP);
        ((Bootstrap)((Bootstrap)((Bootstrap)new Bootstrap()
                .group((EventLoopGroup)PacketConnection.eventLoops.getValue()))
                .handler(new PingChannelInitializer(this, serveraddress, serverDataIn)))
                .channel(NioSocketChannel.class))
                .connect(serveraddress.getHost(), serveraddress.getPort());
    }

    public void tickConnections()
    {
        // Iterating a synchronized list requires holding its lock by hand, or another thread could
        // change it mid-iteration.
        synchronized (connections)
        {
            final Iterator iterator = this.connections.iterator();

            while (iterator.hasNext())
            {
                final PacketConnection networkmanager = (PacketConnection)iterator.next();

                if (networkmanager.isChannelOpen())
                {
                    networkmanager.processReceivedPackets();
                    continue;
                }

                iterator.remove();
                networkmanager.checkDisconnected();
            }
        }
    }

    public void disconnectAll()
    {
        synchronized (connections)
        {
            for (final Iterator iterator = this.connections.iterator(); iterator.hasNext();)
            {
                final PacketConnection networkmanager = (PacketConnection)iterator.next();

                // Closed connections are left for tickConnections to remove and report.
                if (networkmanager.isChannelOpen())
                {
                    iterator.remove();
                    networkmanager.closeChannel(new ConstantTextValue( CustomAnimationFrame.H(DirectionalBounds.xorDecodeA(""))));
                }
            }
        }
    }
}
