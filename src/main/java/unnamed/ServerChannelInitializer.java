/*
 * Prepares each TCP channel accepted through bindTcp. It tries two socket options, then adds
 * timeout, legacy-ping and codec handlers. Last comes a new serverbound PacketConnection,
 * registered in the network's list and started with a HandshakeListener.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.client.shader.Shader;
import net.minecraft.optifine.RangeListInt;

class ServerChannelInitializer extends ChannelInitializer {
   final ServerNetwork netw;

   ServerChannelInitializer(ServerNetwork network) {
      this.netw = network;
   }

   protected void initChannel(Channel channel) {
      // options the transport does not support are skipped
      try {
         // 24 is 0x18, the type-of-service bits for low delay and high throughput.
         channel.config().setOption(ChannelOption.IP_TOS, Integer.valueOf(24));
      } catch (ChannelException channelexception) {
         ;
      }
      try {
         // false keeps Nagle's algorithm on, so small writes may be batched.
         channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(false));
      } catch (ChannelException channelexception1) {
         
      }
      // Inbound bytes pass these handlers in the order added, ending at the connection; outbound
      // packets pass them in reverse. ReadTimeoutHandler raises an error after 30 seconds without
      // a read.
      channel.pipeline().addLast(Shader.H(BlockFluidRenderer.e("")), new ReadTimeoutHandler(30)).addLast(RangeListInt.e(DaylightLevel.decodeReversed("")), new LegacyPingHandler2(this.netw)).addLast(Shader.H(BlockFluidRenderer.e("")), new PacketDecoder()).addLast(RangeListInt.e(DaylightLevel.decodeReversed("")), new PacketDeserializer(ProtocolState.SERVERBOUND)).addLast(Shader.H(BlockFluidRenderer.e("")), new PacketPrepender()).addLast(RangeListInt.e(DaylightLevel.decodeReversed("")), new PacketEncoder(ProtocolState.CLIENTBOUND));
      PacketConnection connection = new PacketConnection(ProtocolState.SERVERBOUND);
      this.netw.connections.add(connection);
      channel.pipeline().addLast(Shader.H(BlockFluidRenderer.e("")), connection);
      connection.setPacketListener(new HandshakeListener(this.netw.server, connection));
   }
}
