/*
 * Owns the server's listening endpoints and the list of live connections. bindTcp and bindLocal
 * start Netty servers whose initializers add each accepted PacketConnection to connections. tick()
 * walks that list under its lock: it processes packets, drops closed channels, and disconnects or
 * crashes on failures. shutdown() clears running and closes each bound channel. Event-loop groups
 * come from two static LazyValues.
 */
package unnamed;

import com.google.common.collect.Lists;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.local.LocalAddress;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.server.MinecraftServer;
import net.minecraft.village.Village;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerNetwork {
   private static final Logger LOGGER = LogManager.getLogger();
   /** The server this network belongs to */
   final MinecraftServer server;
   /**
    * Static, so every ServerNetwork instance and every bind share the groups these yield.
    */
   public static final LazyValue NIO_FACTORY = new NioEventLoopFactory();
   public static final LazyValue LOCAL_FACTORY = new LocalEventLoopFactory();
   /** Reference to all current endpoints, both TCP/IP and local. */
   private final List<ChannelFuture> channelFutures = Collections.<ChannelFuture>synchronizedList(Lists.<ChannelFuture>newArrayList());
   /** Currently linked connections */
   final List connections = Collections.<PacketConnection>synchronizedList(Lists.<PacketConnection>newArrayList());
   /** Cleared when the network shuts down */
   public volatile boolean running;

   public ServerNetwork(MinecraftServer server) {
      this.server = server;
      this.running = true;
   }

   /**
    * Opens a TCP/IP connection and listens on the given address and port number
    */
   public void bindTcp(InetAddress address, int port) throws java.io.IOException {
      synchronized(this.channelFutures) {
         // syncUninterruptibly blocks until the bind finishes and rethrows its failure, such as a
         // port already in use.
         this.channelFutures.add(((ServerBootstrap)((ServerBootstrap)((ServerBootstrap)(new ServerBootstrap()).channel(NioServerSocketChannel.class)).childHandler(new ServerChannelInitializer(this))).group((EventLoopGroup)NIO_FACTORY.getValue()).localAddress(address, port)).bind().syncUninterruptibly());
      }
   }

   /**
    * Binds an endpoint for local communication and returns its address.
    */
   public SocketAddress bindLocal() {
      synchronized(this.channelFutures) {
         ChannelFuture channelfuture;
         // LocalAddress.ANY lets Netty pick a fresh local address, returned so an in-process
         // client can connect to it.
         channelfuture = ((ServerBootstrap)((ServerBootstrap)((ServerBootstrap)(new ServerBootstrap()).channel(LocalServerChannel.class)).childHandler(new LocalChannelInitializer(this))).group((EventLoopGroup)LOCAL_FACTORY.getValue()).localAddress(LocalAddress.ANY)).bind().syncUninterruptibly();
         this.channelFutures.add(channelfuture);
         return channelfuture.channel().localAddress();
      }
   }

   public void shutdown() {
      this.running = false;
      for(ChannelFuture channelfuture : this.channelFutures) {
         try {
            // Waits for each channel to close; an interrupt is logged and the loop moves on to the
            // next channel.
            channelfuture.channel().close().sync();
         } catch (InterruptedException interruptedexception) {
            LOGGER.error(ViewFrustum.e(DistanceComparator.decode("")));
         }
      }

   }

   /**
    * Processes packets of every open connection and removes closed ones. A failing remote
    * connection is disconnected; a failing local one raises a crash report.
    */
   public void tick() {
      // The lock is held for the whole pass, so initializers adding new connections wait until it
      // ends.
      synchronized(this.connections) {
         Iterator iter=this.connections.iterator();

         while(true) {
            while(true) {
               PacketConnection connection;
               do{
                  // Returning here leaves both loops and releases the lock.
                  if(!iter.hasNext()){
                     return;}
               }while((connection = (PacketConnection)iter.next()).isDisconnected());

               if (!connection.isChannelOpen()) {
                  // Removed from the list before handleDisconnection runs.
                  iter.remove();
                  connection.handleDisconnection();
               } else {
                  try {
                     connection.processPackets();
                  } catch (Exception exception2) {
                     if (connection.isLocal()) {
                        // The connection's name is attached to the crash report through
                        // ConnectionNameCallable.
                        CrashReport crashreport = CrashReport.wrapThrowable(exception2, ViewFrustum.e(DistanceComparator.decode("")));
                        CrashReport2 crashreportcategory = crashreport.addCategory(Village.e(SessionProfile.encodeText("")));
                        crashreportcategory.addLazyDetail("", new ConnectionNameCallable(this, connection));
                        throw new WrappedException(crashreport);
                     }

                     LOGGER.warn(ViewFrustum.e(DistanceComparator.decode("")) + connection.getRemoteAddress(), exception2);
                     ConstantTextValue chatcomponenttext = new ConstantTextValue(Village.e(SessionProfile.encodeText("")));
                     // The listener closes the channel only after the ChatPacket is written;
                     // markDisconnected makes later ticks skip this connection meanwhile.
                     connection.sendPacket(new ChatPacket(chatcomponenttext), new ReplyOnCompleteListener(this, connection, chatcomponenttext));
                     connection.markDisconnected();
                  }
               }
            }
         }
      }
   }

   public MinecraftServer getServer() {
      return this.server;
   }
}
