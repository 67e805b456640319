/*
 * Command that clears ignoreSaving on every non-null ServerWorld in server.c. If at least one flag
 * was set it notifies operators; if none was, it throws CommandException2. Any throwable along the
 * way passes through rethrow, which lets checked exceptions leave execute without a throws clause.
 */
package unnamed;

import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.biome.WorldChunkManager;

public class ResetFlagCommand extends CommandBase {
  @Override
  public void execute(CommandSender sender, String[] arguments) {
    try {
      MinecraftServer server = MinecraftServer.M();
      // Records whether any world changed, which decides between the notice and the error.
      boolean b = false;
      for (int i = 0; i < server.c.length; i++) {
        if (server.c[i] != null) {
          ServerWorld worldserver = server.c[i];
          if (worldserver.ignoreSaving) {
            worldserver.ignoreSaving = false;
            b = true;
          }
        }
      }
      if (b) {
        notifyOperators(sender, this, WorldChunkManager.e(ShaderGroup.e_4("")));
      } else {
        throw new CommandException2(BoundsTracker.unscrambleA(LanServerList.unscrambleName("")));
      }
    } catch (Throwable thrown) {
      // rethrow never returns; the outer throw only marks the statement as ending the method.
      throw rethrow(thrown);
    }
  }

  @Override
  public String getUsage(CommandSender iCommandSender) {
    // Built from the same helper chain as the notice sent in execute.
    return WorldChunkManager.e(ShaderGroup.e_4(""));
  }

  @Override
  public String getName() {
    return BoundsTracker.unscrambleA(LanServerList.unscrambleName(""));
  }

  // Rethrows any throwable without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates with its own
    // type.
    throw (T) thrown;
  }
}
