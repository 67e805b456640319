/*
 * Sets up a channel whose pipeline holds only the PacketConnection, with no timeout or codec
 * stages, so the manager receives channel events and messages directly.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

final class PipelineInitializer extends ChannelInitializer {

	final PacketConnection manager;

	PipelineInitializer(final PacketConnection packetLoginInListener) {
		this.manager = packetLoginInListener;
	}

	protected void initChannel(final Channel channel) {
		channel.pipeline().addLast(CommandException2.xorDecodeA(SoundAttributes.decodeTextAlt("")), this.manager);
	}

}
