/*
 * Enables compression on a LoginHandler2's connection, passing server.aI(), once the watched
 * future completes; finishLogin attaches it to the SetCompressionPacket send.
 */
package unnamed;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.Future;

class CompressionThresholdListener implements ChannelFutureListener {
   final LoginHandler2 handler;

   CompressionThresholdListener(LoginHandler2 loginhandler2) {
      this.handler = loginhandler2;
   }

   public void enableCompression(ChannelFuture channelfuture) {
      this.handler.connection.enableCompression(this.handler.server.aI());
   }

   public void operationComplete(ChannelFuture future) {
      // The future's outcome is not checked, so success and failure act alike.
      this.enableCompression((ChannelFuture)future);
   }
}
