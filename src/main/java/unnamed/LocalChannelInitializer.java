/*
 * Sets up each in-process channel accepted through ServerNetwork.bindLocal: a serverbound
 * PacketConnection gets a LoginPacketHandler directly and joins the connection list. No handshake,
 * timeout or codec handlers are added, unlike for TCP.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

import net.minecraft.util.ChatComponentTranslationFormatException;

class LocalChannelInitializer extends ChannelInitializer {
   final ServerNetwork netw;

   LocalChannelInitializer(ServerNetwork network) {
      this.netw = network;
   }

   protected void initChannel(Channel channel) {
      PacketConnection connection = new PacketConnection(ProtocolState.SERVERBOUND);
      connection.setPacketListener(new LoginPacketHandler(this.netw.server, connection));
      this.netw.connections.add(connection);
      channel.pipeline().addLast(SpawnerLogic.decodeStringAlt(ChatComponentTranslationFormatException.e("")), connection);
   }
}
