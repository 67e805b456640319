/*
 * Builds the pipeline for each new channel. It first tries two socket options, then adds a read
 * timeout, two inbound packet stages, two outbound stages and finally the PacketConnection.
 * Inbound data passes the handlers in the order they were added and ends at the manager. Writes
 * made from the manager travel back toward the head, so PacketEncoder runs before PacketPrepender.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.optifine.CrashReporter;
import net.minecraft.optifine.CustomAnimationFrame;

final class ChannelSetupInitializer extends ChannelInitializer {


	ChannelSetupInitializer(final PacketConnection manager) {
		this.manager = manager;
	}

	protected void initChannel(final Channel channel) {

		// A failed option is swallowed, so a transport without it still gets its pipeline.
		try {
			channel.config().setOption(ChannelOption.IP_TOS, Integer.valueOf(24));
		} catch (final ChannelException ignored) {
			// option not supported by this channel
		}

		try {
			// False leaves Nagle's algorithm on, so small writes may be batched.
			channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(false));
		} catch (final ChannelException ignored) {
			// option not supported by this channel
		}

		// The channel is closed after 20 seconds without a read, and each handler is added under a
		// name computed at run time.
		channel.pipeline().addLast(CrashReporter.H(FormatException.xorDecode("")), new ReadTimeoutHandler(20))
				.addLast(EntityMoveHelper.H(CustomAnimationFrame.e("")), new PacketDecoder())
				.addLast(CrashReporter.H(FormatException.xorDecode("")), new PacketDeserializer(ProtocolState.INBOUND))
				.addLast(EntityMoveHelper.H(CustomAnimationFrame.e("")), new PacketPrepender())
				.addLast(CrashReporter.H(FormatException.xorDecode("")), new PacketEncoder(ProtocolState.OUTBOUND))
				.addLast(EntityMoveHelper.H(CustomAnimationFrame.e("")), this.manager);
	}

	final PacketConnection manager;
}
