/*
 * Command with name and usage from decoded string constants; execute notifies operators only when
 * the server instance's field c is non-null, then calls u() on it regardless.
 */
package unnamed;

import net.minecraft.inventory.Container;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Explosion;

public class SaveAllCommand2 extends CommandBase {
   @Override
   public String getName() {
      return Container.e(VersionInfoCallable.decodeStringForward(""));
   }

   @Override
   public String getUsage(CommandSender sender) {
      return Container.e(TagParseException.xorDecodeOdd(""));
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      if (MinecraftServer.M().c != null) {
         notifyOperators(sender, this, Explosion.H(TagParseException.xorDecodeOdd("")));
      }

      MinecraftServer.M().u();
   }
}
