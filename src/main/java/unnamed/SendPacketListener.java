/*
 * Closes a PlayerPacketHandler's connection with the stored message once the watched future
 * completes, successful or not, letting a packet be written before the close.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class SendPacketListener implements GenericFutureListener {
   final ConstantTextValue message;
   final PlayerPacketHandler handler;

   SendPacketListener(PlayerPacketHandler playerhandler, ConstantTextValue component) {
      this.handler = playerhandler;
      this.message = component;
   }

   public void operationComplete(Future future) {
      this.handler.connection.closeChannel(this.message);
   }
}
