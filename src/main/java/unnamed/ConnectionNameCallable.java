/*
 * Callable returning the connection's toString(); ServerNetwork.tick passes it to addLazyDetail
 * when a local connection fails.
 */
package unnamed;

import java.util.concurrent.Callable;

class ConnectionNameCallable implements Callable {
   final PacketConnection connection;
   final ServerNetwork net;

   ConnectionNameCallable(ServerNetwork network, PacketConnection connection1) {
      this.net = network;
      this.connection = connection1;
   }

   public String getConnectionName() {
      return this.connection.toString();
   }

   @Override
   public Object call() {
      return this.getConnectionName();
   }
}
