/*
 * A server command that needs permission level 3 and reports either the banned-IP list or the
 * banned-player list. It sends one formatted chat line with the count and a second line with the
 * keys joined together. The command is usable only when at least one of the two lists is enabled
 * and the base permission check passes. Its name, usage, completions and messages are built from
 * string helpers.
 */
package unnamed;

import com.pelroza.client.dev.ui.alt.AltLoginThread;

import java.util.List;

import net.minecraft.optifine.ReflectorClass;
import net.minecraft.optifine.WorldServerMultiOF;
import net.minecraft.pathfinding.Path;
import net.minecraft.server.MinecraftServer;

public class PlayerListCommand extends CommandBase {
   @Override
   public boolean canCommandSenderUseCommand(CommandSender sender) {
      return (MinecraftServer.M().an().getBannedIps().isEnabled() || MinecraftServer.M().an().getBannedPlayers().isEnabled()) && super.canCommandSenderUseCommand(sender);
   }

   @Override
   public String getName() {
      return WorldServerMultiOF.e(AltLoginThread.xorDecode(""));
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 3;
   }

   @Override
   public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
      // Completions are offered only for the first argument, as two fixed choices; for any other
      // argument count null is returned.
      return args.length == 1?getCompletionsVarargs(args, new String[]{ReflectorClass.e(Path.e("")), WorldServerMultiOF.e(AltLoginThread.xorDecode(""))}):null;
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      // Only a first argument that matches this keyword, ignoring case, shows the IP list; any
      // other argument, or none, falls through to the player list.
      if(args.length >= 1 && args[0].equalsIgnoreCase(WorldServerMultiOF.e(Path.e("")))) {
         sender.addChatMessage(new FormattedComponent(ReflectorClass.e(AltLoginThread.xorDecode("")), new Object[]{Integer.valueOf(MinecraftServer.M().an().getBannedIps().getKeys().length)}));
         sender.addChatMessage(new ConstantTextValue(joinObjects(MinecraftServer.M().an().getBannedIps().getKeys())));
      } else {
         sender.addChatMessage(new FormattedComponent(WorldServerMultiOF.e(Path.e("")), new Object[]{Integer.valueOf(MinecraftServer.M().an().getBannedPlayers().getKeys().length)}));
         sender.addChatMessage(new ConstantTextValue(joinObjects(MinecraftServer.M().an().getBannedPlayers().getKeys())));
      }

   }

   @Override
   public String getUsage(CommandSender sender) {
      return ReflectorClass.e(AltLoginThread.xorDecode(""));
   }
}
