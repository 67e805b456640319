/*
 * Builds the NioEventLoopGroup serving TCP endpoints bound by ServerNetwork.bindTcp; 0 threads
 * selects Netty's default count, and daemon threads don't block JVM exit.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.nio.NioEventLoopGroup;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.world.storage.MapStorage;

final class NioEventLoopFactory extends LazyValue {
   @Override
   protected NioEventLoopGroup compute() {
      return new NioEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(ScaledResolution.H(MapStorage.e(""))).setDaemon(true).build());
   }
}
