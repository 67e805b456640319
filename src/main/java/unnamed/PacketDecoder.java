/*
 * Splits the inbound byte stream into packet frames, each led by a VarInt length of at most three
 * bytes. A complete frame is emitted as a buffer of that length, and a partial one rewinds so
 * Netty retries when more bytes arrive.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

import net.minecraft.nbt.NBTUtil;

public class PacketDecoder extends ByteToMessageDecoder
{
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception
    {
        // Marked so any early return can rewind to the frame start and leave the bytes for the
        // next call.
        in.markReaderIndex();
        // The length prefix is a VarInt of at most 3 bytes
        byte[] abyte = new byte[3];

        for (int i = 0; i < abyte.length; ++i)
        {
            if (!in.isReadable())
            {
                in.resetReaderIndex();
                return;
            }

            abyte[i] = in.readByte();

            // A non-negative byte has its top bit clear, which ends the VarInt. Example: prefix
            // bytes 0x82 0x01 decode to 130, so 130 more bytes are needed.
            if (abyte[i] >= 0)
            {
                PacketBuffer packetbuffer = new PacketBuffer(Unpooled.wrappedBuffer(abyte));

                try
                {
                    int j = packetbuffer.readVarInt();

                    if (in.readableBytes() < j)
                    {
                        in.resetReaderIndex();
                        return;
                    }

                    out.add(in.readBytes(j));
                }
                finally
                {
                    packetbuffer.release();
                }

                return;
            }
        }

        // Three bytes that all have the continuation bit set make a length too long to be valid.
        throw new CorruptedFrameException(NBTUtil.e(SpawnConfig.xorDecodeLow("")));
    }
}
