// Stand-in for the host game's connection: holds its state (listener, connection state, address, open or closed); it sends nothing over a network, a sent packet is only recorded.
package unnamed;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.events.EventPacketSent;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;

import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * Keeps a connection's listener, state and flags in fields, and collects sent packets in a list
 * instead of writing them to a channel.
 */
public class PacketConnection extends SimpleChannelInboundHandler<Packet2> {
    public static final Marker PARENT_MARKER = MarkerManager.getMarker(LazyValue.xorDecodeA(""));
    public static final AttributeKey<ConnectionState> STATE_KEY = AttributeKey.valueOf(LazyValue.xorDecodeB(""));
    public static final LazyValue eventLoops = new NioEventLoopFactory();

    private final ProtocolState direction;
    private final List<Packet2> sentPackets = new ArrayList<Packet2>();
    private ComponentVisitor packetListener;
    private ConnectionState connectionState = ConnectionState.HANDSHAKING;
    private SocketAddress remoteAddress;
    private Component exitMessage;
    public Channel channel;
    private boolean open = true;
    private boolean disconnected;
    private boolean local;
    private boolean encrypted;
    private boolean autoRead = true;
    private int compressionThreshold = -1;

    public PacketConnection(ProtocolState direction) {
        this.direction = direction;
    }

    /**
     * Opens no channel and ignores the address and port, unlike the game's connect, which starts a
     * network connection.
     */
    public static PacketConnection connect(InetAddress address, int port) {
        return new PacketConnection(ProtocolState.CLIENTBOUND);
    }

    public static PacketConnection createConnection(InetAddress address, int port) {
        return connect(address, port);
    }

    /**
     * The body is empty, so a received packet reaches no listener; the game's connection hands it
     * to its listener.
     */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Packet2 packet) {
    }

    /**
     * Records the packet even after closing; the game's connection writes it to the channel or
     * queues it.
     */
    public void sendPacket(Packet2 packet) {
        if (this.direction == ProtocolState.CLIENTBOUND) {
            // the client's own connection: its listeners see each packet sent and may cancel it
            EventPacketSent event = Client.getInstance().getEventManager().call(new EventPacketSent(packet));
            if (event.isCancelled()) {
                return;
            }
            packet = event.getPacket();
        }
        this.sentPackets.add(packet);
    }

    public void sendPacket(Packet2 packet, GenericFutureListener listener, GenericFutureListener... listeners) {
        this.sendPacket(packet);
    }

    public void send(Packet2 packet) {
        this.sendPacket(packet);
    }

    public List<Packet2> getSentPackets() {
        return this.sentPackets;
    }

    public ProtocolState getDirection() {
        return this.direction;
    }

    public Channel channel() {
        return this.channel;
    }

    public void setPacketListener(ComponentVisitor listener) {
        this.packetListener = listener;
    }

    public void setNetHandler(ComponentVisitor listener) {
        this.setPacketListener(listener);
    }

    public void setListener(ComponentVisitor listener) {
        this.setPacketListener(listener);
    }

    public void setHandler(ComponentVisitor listener) {
        this.setPacketListener(listener);
    }

    public ComponentVisitor getPacketListener() {
        return this.packetListener;
    }

    public ComponentVisitor getNetHandler() {
        return this.packetListener;
    }

    public void setConnectionState(ConnectionState state) {
        this.connectionState = state;
    }

    public ConnectionState getConnectionState() {
        return this.connectionState;
    }

    public ConnectionState getState() {
        return this.connectionState;
    }

    public SocketAddress getRemoteAddress() {
        return this.remoteAddress;
    }

    public boolean isLocal() {
        return this.local;
    }

    public boolean isLocalChannel() {
        return this.local;
    }

    public boolean isChannelOpen() {
        return this.open;
    }

    public boolean isOpen() {
        return this.open;
    }

    public boolean isDisconnected() {
        return this.disconnected;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    /**
     * Only sets the flag: the key goes unused and no cipher is installed.
     */
    public void enableEncryption(SecretKey key) {
        this.encrypted = true;
    }

    public void enableCompression(int threshold) {
        this.compressionThreshold = threshold;
    }

    public void setCompressionThreshold(int threshold) {
        this.enableCompression(threshold);
    }

    public int getCompressionThreshold() {
        return this.compressionThreshold;
    }

    public void disableAutoRead() {
        this.autoRead = false;
    }

    public void processReceivedPackets() {
    }

    public void processPackets() {
        this.processReceivedPackets();
    }

    public void closeChannel(Component message) {
        this.open = false;
        this.exitMessage = message;
    }

    public void close(Component message) {
        this.closeChannel(message);
    }

    public void disconnect(Component message) {
        this.closeChannel(message);
    }

    public Component getExitMessage() {
        return this.exitMessage;
    }

    public void checkDisconnected() {
        if (!this.open) {
            this.disconnected = true;
        }
    }

    public void handleDisconnection() {
        this.checkDisconnected();
    }

    public void handleDisconnect() {
        this.checkDisconnected();
    }

    public void markDisconnected() {
        this.disconnected = true;
    }
}
