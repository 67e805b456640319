/*
 * Callable returning the packet's canonical class name, with its PlayerPacketHandler held
 * alongside; getCanonicalName gives null for anonymous and local classes.
 */
package unnamed;

import java.util.concurrent.Callable;

class PacketClassNameCallable implements Callable {
   final Packet2 packet;
   final PlayerPacketHandler handler;

   PacketClassNameCallable(PlayerPacketHandler playerhandler, Packet2 packet1) {
      this.handler = playerhandler;
      this.packet = packet1;
   }

   @Override
   public Object call() {
      return this.getClassName();
   }

   public String getClassName() {
      return this.packet.getClass().getCanonicalName();
   }
}
