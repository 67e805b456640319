/*
 * A server command needing permission level 3 that takes exactly one non-empty name. It resolves
 * the name to a game profile through the server, passes that profile to the server's handler and
 * then notifies operators. Any throwable raised in execute is rethrown unchanged through rethrow.
 * Tab completion offers candidates for the first argument only.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.realms.RealmsMth;
import net.minecraft.server.MinecraftServer;

public class OpCommand extends CommandBase {
   @Override
   public String getName() {
      return BlockFaceUV.e(CrashReportCategory.H(""));
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 3;
   }

   @Override
   public String getUsage(CommandSender sender) {
      return RealmsMth.e(CrashReportCategory.H(""));
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      try {
         // No arguments, several arguments or an empty argument all end in WrongUsageException.
         if (args.length == 1 && args[0].length() > 0) {
            MinecraftServer server = MinecraftServer.M();
            GameProfile profile = server.an().H_9().H(args[0]);
            // An unknown name raises a command exception with the name as its format argument.
            if (profile == null) {
               throw new CommandException2(RealmsMth.e(CrashReportCategory.H("")), new Object[]{args[0]});
            } else {
               server.an().H_14(profile);
               notifyOperators(sender, this, BlockFaceUV.e(MovementInput2.decryptBackward("")), new Object[]{args[0]});
            }
         } else {
            throw new WrongUsageException(BlockFaceUV.e(MovementInput2.decryptBackward("")));
         }
      } catch (Throwable thrown) {
         // Catching Throwable and rethrowing the same object keeps the original exception type for
         // the caller.
         throw rethrow(thrown);
      }
   }

   @Override
   public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
      // Returns null for any argument count other than one.
      return args.length == 1 ? getCompletions(args, MinecraftServer.M().an().H_15()) : null;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so no throws clause is needed, and the
      // unchecked cast has no effect at runtime.
      throw (T) thrown;
   }
}
