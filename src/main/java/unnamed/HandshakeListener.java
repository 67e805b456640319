/*
 * First packet listener of each TCP connection: it reads the handshake, switches the connection's
 * protocol state and installs the listener for that state. A LOGIN request continues to
 * LoginHandler2 only at protocol version 47. Other versions get a disconnect message and a closed
 * channel, with one message for newer clients and another for older ones. A STATUS request goes to
 * StatusPacketHandler, and any other requested state throws UnsupportedOperationException.
 */
package unnamed;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.optifine.WorldServerMultiOF;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldSettings;

public class HandshakeListener implements HandshakeVisitor {
   private final MinecraftServer server;
   private final PacketConnection connection;

   public HandshakeListener(MinecraftServer server, PacketConnection connection1) {
      this.server = server;
      this.connection = connection1;
   }

   @Override
   public void visit(Component component) {
   }

   @Override
   public void accept(HandshakePacket packet) {
      switch(packet.getState()) {
      case LOGIN:
         // Set before the version check, so the disconnect packet below is sent while the
         // connection is in the login state.
         this.connection.setConnectionState(ConnectionState.LOGIN);
         // only protocol version 47 may log in
         if (packet.getProtocolVersion() > 47) {
            ConstantTextValue chatcomponenttext = new ConstantTextValue(Pair.decodeReversed(WorldSettings.e("")));
            this.connection.sendPacket(new ItemStackPacket4(chatcomponenttext));
            // The message is sent first and the channel closed after, so the client can be told
            // why.
            this.connection.closeChannel(chatcomponenttext);
            return;
         }

         if (packet.getProtocolVersion() < 47) {
            ConstantTextValue chatcomponenttext1 = new ConstantTextValue(WorldServerMultiOF.e(ServerData.H_3("")));
            this.connection.sendPacket(new ItemStackPacket4(chatcomponenttext1));
            this.connection.closeChannel(chatcomponenttext1);
            return;
         }

         this.connection.setPacketListener(new LoginHandler2(this.server, this.connection));
         return;
      case STATUS:
         this.connection.setConnectionState(ConnectionState.STATUS);
         this.connection.setPacketListener(new StatusPacketHandler(this.server, this.connection));
         return;
      default:
         throw new UnsupportedOperationException(Pair.decodeReversed(WorldSettings.e("")) + packet.getState());
      }
   }
}
