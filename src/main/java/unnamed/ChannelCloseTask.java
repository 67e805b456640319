/*
 * Runnable that, when run, makes the given PlayerPacketHandler's connection handle its
 * disconnection.
 */
package unnamed;

class ChannelCloseTask implements Runnable {
   final PlayerPacketHandler handler;

   @Override
   public void run() {
      this.handler.connection.handleDisconnection();
   }

   ChannelCloseTask(PlayerPacketHandler playerhandler) {
      this.handler = playerhandler;
   }
}
