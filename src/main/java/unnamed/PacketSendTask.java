/*
 * A Runnable that delivers the stored packet to the stored listener through handle, so
 * PacketUtil.sendWhenReady can queue handling onto an executor.
 */
package unnamed;

final class PacketSendTask
implements Runnable {
    final ComponentVisitor listener;
    final Packet2 packet;

    PacketSendTask(Packet2 packet, ComponentVisitor listener) {
        this.packet = packet;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.packet.handle(this.listener);
    }
}
