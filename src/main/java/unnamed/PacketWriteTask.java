/*
 * Writes one packet on the manager's channel and attaches the caller's listeners. If the requested
 * connection state differs from the one recorded at creation, it switches the state first.
 */
package unnamed;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.GenericFutureListener;

class PacketWriteTask implements Runnable {

	final ConnectionState inAtStart;

	final PacketConnection manager;

	final GenericFutureListener[] listeners;

	final Packet2 packet;

	final ConnectionState connection;

	PacketWriteTask(final PacketConnection manager, final ConnectionState enumconnection, final ConnectionState enumconnection2,
			final Packet2 packet, final GenericFutureListener[] listeners) {
		this.manager = manager;
		this.connection = enumconnection;
		this.inAtStart = enumconnection2;
		this.packet = packet;
		this.listeners = listeners;
	}

	@Override
	public void run() {
		if (this.connection != this.inAtStart)
			this.manager.setConnectionState(this.connection);

		final ChannelFuture channelfuture = this.manager.channel.writeAndFlush(this.packet);

		// Null means the caller supplied no listeners.
		if (this.listeners != null)
			channelfuture.addListeners(this.listeners);

		// Added after the caller's listeners; on a failed write it fires the exception through the
		// pipeline instead of dropping it.
		channelfuture.addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
	}

}
