/*
 * Netty inbound handler that answers old-style status pings starting with byte 254 and leaves all
 * other traffic alone. It picks the reply form from how many bytes follow that byte: none, a
 * single byte equal to 1, or a longer request that must pass a field-by-field check. A recognised
 * ping gets a reply built by createKickPacket, after which sendAndClose writes it and closes the
 * channel. Anything else, or any RuntimeException while reading, rewinds the buffer, removes a
 * named handler from the pipeline and passes the original message on.
 */
package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.InetSocketAddress;

import net.minecraft.optifine.NextTickHashSet;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LegacyPingHandler2 extends ChannelInboundHandlerAdapter
{
    /**
     * Source of the server whose details are formatted into the replies.
     */
    private ServerNetwork serverHandler;

    public LegacyPingHandler2(ServerNetwork networkSystem)
    {
        this.serverHandler = networkSystem;
    }

    /**
     * The message is assumed to be a ByteBuf; the mark set at the start lets the finally block
     * rewind it for the next handler.
     */
    public void channelRead(ChannelHandlerContext ctx, Object msg)
    {
        ByteBuf bytebuf = (ByteBuf)msg;
        bytebuf.markReaderIndex();
        // Stays true unless a reply was sent, and decides in the finally block whether the message
        // is passed on.
        boolean flag = true;

        try
        {
            if (bytebuf.readUnsignedByte() == 254)
            {
                InetSocketAddress inetsocketaddress = (InetSocketAddress)ctx.channel().remoteAddress();
                MinecraftServer minecraftserver = this.serverHandler.getServer();
                int i = bytebuf.readableBytes();

                switch (i)
                {
                    case 0:
                        logger.debug(NextTickHashSet.e(Telemetry.decryptStringC("")), new Object[] {inetsocketaddress.getAddress(), Integer.valueOf(inetsocketaddress.getPort())});
                        String s3 = String.format(StringDecoderA.unscrambleA(MessageHistory.decodeXorB("")), new Object[] {minecraftserver.ak(), Integer.valueOf(minecraftserver.i()), Integer.valueOf(minecraftserver.H_29())});
                        ByteBuf bytebuf2 = bytebuf;
                        this.sendAndClose(ctx, this.createKickPacket(s3));
                        bytebuf2.release();
                        flag = false;
                        break;

                    case 1:

                        // A return inside the try still runs the finally block, so a mismatch here
                        // passes the message on untouched.
                        if (bytebuf.readUnsignedByte() != 1)
                        {
                            return;
                        }

                        logger.debug(StringDecoderA.unscrambleA(MessageHistory.decodeXorB("")), new Object[] {inetsocketaddress.getAddress(), Integer.valueOf(inetsocketaddress.getPort())});
                        String s2 = String.format(NextTickHashSet.e(Telemetry.decryptStringC("")), new Object[] {Integer.valueOf(127), minecraftserver.E_4(), minecraftserver.ak(), Integer.valueOf(minecraftserver.i()), Integer.valueOf(minecraftserver.H_29())});
                        ByteBuf bytebuf1 = bytebuf;
                        this.sendAndClose(ctx, this.createKickPacket(s2));
                        bytebuf1.release();
                        flag = false;
                        break;

                    default:
                        boolean flag1 = bytebuf.readUnsignedByte() == 1;
                        flag1 &= bytebuf.readUnsignedByte() == 250;
                        // The length prefix counts UTF-16 characters, so it is doubled to get the
                        // byte count before decoding as UTF-16BE.
                        flag1 &= StringDecoderA.unscrambleA(MessageHistory.decodeXorB("")).equals(new String(bytebuf.readBytes(bytebuf.readShort() * 2).array(), Charsets.UTF_16BE));
                        int j = bytebuf.readUnsignedShort();
                        flag1 &= bytebuf.readUnsignedByte() >= 73;
                        // The declared remaining length must equal 7 plus the byte length of the
                        // second string; for example 9 characters give 18 bytes, so it must be 25.
                        flag1 &= 3 + bytebuf.readBytes(bytebuf.readShort() * 2).array().length + 4 == j;
                        flag1 &= bytebuf.readInt() <= 65535;
                        // The request must be fully consumed; trailing bytes reject it.
                        flag1 &= bytebuf.readableBytes() == 0;

                        if (!flag1)
                        {
                            return;
                        }

                        logger.debug(StringDecoderA.unscrambleA(MessageHistory.decodeXorB("")), new Object[] {inetsocketaddress.getAddress(), Integer.valueOf(inetsocketaddress.getPort())});
                        ByteBuf bytebuf3 = this.createKickPacket(String.format(NextTickHashSet.e(Telemetry.decryptStringC("")), new Object[] {Integer.valueOf(127), minecraftserver.E_4(), minecraftserver.ak(), Integer.valueOf(minecraftserver.i()), Integer.valueOf(minecraftserver.H_29())}));

                        try
                        {
                            this.sendAndClose(ctx, bytebuf3);
                            ByteBuf bytebuf5 = bytebuf;
                            bytebuf5.release();
                            flag = false;
                        }
                        finally
                        {
                            bytebuf3.release();
                        }

                        break;
                }
            }
        }
        catch (RuntimeException exception)
        {
            // ignored; the finally block passes the message on
        }
        finally
        {
            if (flag)
            {
                bytebuf.resetReaderIndex();
                // Runs only for messages that are not handled as pings, and happens before the
                // message is forwarded.
                ctx.channel().pipeline().remove(StringDecoderA.unscrambleA(MessageHistory.decodeXorB("")));
                ctx.fireChannelRead(msg);
            }
        }
    }

    /**
     * Writing through the first handler's context skips every other outbound handler, so the raw
     * bytes go out as built; the listener closes the channel once the write finishes.
     */
    private void sendAndClose(ChannelHandlerContext ctx, ByteBuf buf)
    {
        ctx.pipeline().firstContext().writeAndFlush(buf).addListener(ChannelFutureListener.CLOSE);
    }

    /**
     * Builds byte 255, a 16-bit character count, then each char as two big-endian bytes; "ab"
     * becomes FF 00 02 00 61 00 62.
     */
    private ByteBuf createKickPacket(String message)
    {
        ByteBuf bytebuf = Unpooled.buffer();
        bytebuf.writeByte(255);
        char[] achar = message.toCharArray();
        bytebuf.writeShort(achar.length);

        for (char c0 : achar)
        {
            bytebuf.writeChar(c0);
        }

        return bytebuf;
    }

    private static final Logger logger = LogManager.getLogger();
}
