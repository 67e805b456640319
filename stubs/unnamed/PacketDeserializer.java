// Stand-in for the host game's packet decoder in a connection's pipeline: knows its direction and turns no bytes into packets.
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

public class PacketDeserializer extends ByteToMessageDecoder {
    private final ProtocolState direction;

    public PacketDeserializer(ProtocolState direction) {
        this.direction = direction;
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
    }
}
