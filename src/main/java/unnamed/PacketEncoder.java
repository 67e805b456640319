/*
 * Writes each outbound packet as a VarInt packet id followed by the packet's own body, with no
 * length prefix; PacketPrepender adds one to a buffer. The id comes from the connection state
 * stored on the channel under PacketConnection.STATE_KEY, looked up with the protocol given to the
 * constructor.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.IOException;

import net.minecraft.client.multiplayer.ServerData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class PacketEncoder extends MessageToByteEncoder
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final ProtocolState protocol;
    private static final Marker MARKER = MarkerManager.getMarker(CompressedStreamTools2.unscrambleA(StitchException.unscrambleXor("")), PacketConnection.PARENT_MARKER);

    protected void encodePacket(ChannelHandlerContext ctx, Packet2 packet, ByteBuf out) throws Exception
    {
        PacketBuffer packetbuffer;
        // Null means the packet class has no id in the current state, which is reported as an
        // IOException below.
        Integer i = ((ConnectionState)ctx.channel().attr(PacketConnection.STATE_KEY).get()).getPacketId(this.protocol, packet);

        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug(MARKER, ServerData.e(StitchException.unscrambleXor("")), ctx.channel().attr(PacketConnection.STATE_KEY).get(), i, packet.getClass().getName());
        }

        if (i == null)
        {
            throw new IOException(CompressedStreamTools2.unscrambleA(ToggleState.decodeText("")));
        }
        else
        {
            packetbuffer = new PacketBuffer(out);
            packetbuffer.writeVarInt(i.intValue());

            try
            {
                if (packet instanceof SpawnObjectPacket)
                {
                    ;
                }

                // Any Throwable from writing the body is logged and not rethrown, so the id
                // already written stays in the output.
                packet.write(packetbuffer);
            }
            catch (Throwable e)
            {
                LOGGER.error(e);
            }
        }
    }

    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception
    {
        this.encodePacket(ctx, (Packet2)msg, out);
    }

    /**
     * The protocol is fixed per encoder and is passed to every getPacketId call.
     */
    public PacketEncoder(ProtocolState protocol)
    {
        this.protocol = protocol;
    }
}
