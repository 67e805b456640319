/*
 * Sets up each new ping channel. It tries to set IP type-of-service to 24 and to turn TCP_NODELAY
 * off, ignoring either option if the transport rejects it. It then installs one LegacyPingHandler,
 * which reads the target address and the result holder from this object's fields.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

class PingChannelInitializer extends ChannelInitializer {
	final ServerAddress2 pingTask;
	final ServerData2 serverData;
	final ServerPinger pinger;

	protected void initChannel(Channel channel) {
		try {
			channel.config().setOption(ChannelOption.IP_TOS, 24);
		} catch (ChannelException ignored) {
			;
		}

		try {
			channel.config().setOption(ChannelOption.TCP_NODELAY, false);
		} catch (ChannelException ignored) {
			;
		}

		channel.pipeline().addLast(new ChannelHandler[]{new LegacyPingHandler(this)});
	}

	PingChannelInitializer(ServerPinger pinger, ServerAddress2 pingTask, ServerData2 serverData) {
		this.pinger = pinger;
		this.pingTask = pingTask;
		this.serverData = serverData;
	}
}
