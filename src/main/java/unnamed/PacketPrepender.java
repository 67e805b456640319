/*
 * Frames each outbound buffer by writing its byte count as a VarInt and then its bytes, the format
 * PacketDecoder reads back.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;
import net.minecraft.client.shader.Shader;
import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

public class PacketPrepender extends MessageToByteEncoder
{
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) throws Exception
    {
        this.prependLength(ctx, (ByteBuf)msg, out);
    }

    protected void prependLength(ChannelHandlerContext ctx, ByteBuf in, ByteBuf out) throws Exception
    {
        int i = in.readableBytes();
        int j = PacketBuffer.getVarIntSize(i);

        // Three VarInt bytes carry 21 bits, so bodies above 2097151 bytes are rejected. Example:
        // 300 bytes needs a two-byte prefix and passes.
        if (j > 3)
        {
            throw new IllegalArgumentException(new StringBuilder().insert(0, ComponentScatteredFeaturePieces.H(ChunkCompileTaskGenerator.e(""))).append(i).append(Shader.H(ModelPart.xorDecodeAlt(""))).append(3).toString());
        }
        else
        {
            PacketBuffer packetbuffer = new PacketBuffer(out);
            packetbuffer.ensureWritable(j + i);
            packetbuffer.writeVarInt(i);
            // This writeBytes overload reads from an explicit index and does not move the reader
            // index of in.
            packetbuffer.writeBytes(in, in.readerIndex(), i);
        }
    }
}
