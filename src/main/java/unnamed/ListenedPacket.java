/*
 * Pairs a packet with the future listeners to attach when it is written; the array may be empty.
 */
package unnamed;

import io.netty.util.concurrent.GenericFutureListener;

class ListenedPacket {

	final Packet2 packet;
	final GenericFutureListener[] listeners;
	public ListenedPacket(Packet2 packet, GenericFutureListener... listeners) {
		this.packet = packet;
		this.listeners = listeners;
	}

}
