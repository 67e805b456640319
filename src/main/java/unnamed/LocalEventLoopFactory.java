/*
 * Builds the LocalEventLoopGroup for local endpoints; 0 threads selects Netty's default count, and
 * daemon threads don't block JVM exit.
 */
package unnamed;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.channel.local.LocalEventLoopGroup;

import net.minecraft.inventory.Container;

final class LocalEventLoopFactory extends LazyValue {
   @Override
   protected LocalEventLoopGroup compute() {
      return new LocalEventLoopGroup(0, (new ThreadFactoryBuilder()).setNameFormat(PathFinder2.unscrambleB(Container.H(""))).setDaemon(true).build());
   }
}
