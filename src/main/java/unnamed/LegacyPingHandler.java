/*
 * A Netty handler that runs an old-style server-list ping and writes the answer into the
 * ServerData2 held by its PingChannelInitializer. When the channel becomes active, channelActive
 * writes one request made of marker bytes, a length-prefixed UTF-16 string, the host and the port.
 * The first inbound buffer goes to handleLegacyPong. It reads a reply only when the first byte is
 * 255, splits its text with the pinger's shared splitter and stores version, status text and
 * player counts. Every path, errors included, ends by closing the channel.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterables;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import net.minecraft.village.Village;

import wellevia.client.SVertexBuilder;

class LegacyPingHandler extends SimpleChannelInboundHandler {

	final PingChannelInitializer initializer;

	protected void channelRead0(ChannelHandlerContext context, Object message) {
		this.handleLegacyPong(context, (ByteBuf) message);
	}

	protected void handleLegacyPong(ChannelHandlerContext context, ByteBuf buffer) {
		// Only a first byte of 255 is parsed; any other value goes straight to closing.
		short packetId = buffer.readUnsignedByte();

		if (packetId == 255) {
			// The short prefix counts UTF-16 chars, so it is doubled to get the byte length to
			// read.
			String response = new String(buffer.readBytes(buffer.readShort() * 2).array(), Charsets.UTF_16BE);
			String[] parts = (String[]) Iterables.toArray(ServerPinger.packetSplitter.split(response), String.class);

			// Fields are stored only when the first field matches the expected marker.
			if (Village.e(Vec3f.decodeHigh("")).equals(parts[0])) {
				MathHelper2.parseIntOrDefault(parts[1], 0);
				String version = parts[2];
				String statusText = parts[3];
				int online = MathHelper2.parseIntOrDefault(parts[4], -1);
				int max = MathHelper2.parseIntOrDefault(parts[5], -1);
				this.initializer.serverData.version = -1;
				this.initializer.serverData.gameVersion = version;
				this.initializer.serverData.serverMOTD = statusText;
				// Shows the online and max counts in gray around a dark-gray separator.
				this.initializer.serverData.populationInfo = ScoreComparison.GRAY + "" + online + "" + ScoreComparison.DARK_GRAY + SVertexBuilder.H(ScheduledTick.unscrambleName("")) + ScoreComparison.GRAY + max;
			}
		}

		// Closes after a single reply, whether or not it was understood.
		context.close();
	}

	public void exceptionCaught(ChannelHandlerContext context, Throwable cause) {
		context.close();
	}

	@Override
	public void channelActive(ChannelHandlerContext context) throws Exception {
		super.channelActive(context);
		ByteBuf buf = Unpooled.buffer();

		try {
			// legacy server list ping request
			buf.writeByte(254);
			buf.writeByte(1);
			buf.writeByte(250);
			char[] chars = SVertexBuilder.H(Vec3f.decodeHigh("")).toCharArray();
			// Each string is sent as a short char count followed by two bytes per char from
			// writeChar.
			buf.writeShort(chars.length);
			char[] toWrite = chars;
			int i = toWrite.length;
			int j = 0;

			char c;

			for (int k = i; j < k; ++j) {
				c = toWrite[j];
				buf.writeChar(c);
			}

			// Length of the rest of the payload: 1 byte for the following byte, 2 for the host
			// length and 4 for the port make 7, plus 2 per host char; a 9-char host gives 25.
			buf.writeShort(7 + 2 * this.initializer.pingTask.getHost().length());
			buf.writeByte(127);
			chars = this.initializer.pingTask.getHost().toCharArray();
			buf.writeShort(chars.length);
			toWrite = chars;
			i = chars.length;
			j = 0;

			for (int l = i; j < l; ++j) {
				c = toWrite[j];
				buf.writeChar(c);
			}

			buf.writeInt(this.initializer.pingTask.getPort());
			// Closes the channel only if the write fails; on success the channel stays open to
			// receive the reply.
			context.channel().writeAndFlush(buf).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
		} finally {
			buf.release();
		}
	}

	LegacyPingHandler(PingChannelInitializer initializer) {
		this.initializer = initializer;
	}
}
