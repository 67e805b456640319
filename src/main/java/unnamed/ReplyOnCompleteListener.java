/*
 * Closes a connection with the stored message once the watched future completes, successful or
 * not; ServerNetwork.tick attaches it to a ChatPacket send, so closing follows that write.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class ReplyOnCompleteListener implements GenericFutureListener {
   final ServerNetwork netw;
   final PacketConnection connection;
   final ConstantTextValue message;

   ReplyOnCompleteListener(ServerNetwork network, PacketConnection connection1, ConstantTextValue component) {
      this.netw = network;
      this.connection = connection1;
      this.message = component;
   }

   public void operationComplete(Future future) {
      this.connection.closeChannel(this.message);
   }
}
