/*
 * Command that sets ignoreSaving on the worlds held by the server object returned by
 * MinecraftServer.M(). execute walks the server's c array, skips null entries, and sets the flag
 * only where it is still false. If at least one world changed, it notifies operators; otherwise it
 * throws CommandException2, so a repeat run with every entry already flagged fails.
 */
package unnamed;

import net.minecraft.client.audio.SoundList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MovingObjectPosition;

public class ServerFlagCommand extends CommandBase
{
   @Override
   public String getUsage(CommandSender sender)
   {
      return SpawnConfig.xorDecodeHigh(SoundList.e(""));
   }

   @Override
   public String getName()
   {
      return MovingObjectPosition.H(PathFinder2.unscrambleA(""));
   }

   @Override
   public void execute(CommandSender sender, String[] args)
         throws CommandException2
   {
      MinecraftServer minecraftserver = MinecraftServer.M();
      boolean flag = false;

      for (int i = 0; i < minecraftserver.c.length; ++i)
      {
         if (minecraftserver.c[i] != null)
         {
            ServerWorld worldserver = minecraftserver.c[i];

            if (!worldserver.ignoreSaving)
            {
               worldserver.ignoreSaving = true;
               flag = true;
            }
         }
      }

      if (flag)
      {
         notifyOperators(sender, this, MovingObjectPosition.H(SoundList.e("")));
      }
      else
      {
         throw new CommandException2(SpawnConfig.xorDecodeHigh(PathFinder2.unscrambleA("")));
      }
   }
}
