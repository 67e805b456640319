/*
 * A server command that replies to its sender with the current time of a world, sent as a
 * formatted message. It declares permission level 2, but any sender may use it when the server's
 * S() check passes.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.ParticleGenerator;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.server.MinecraftServer;

public class CommandWorldTime extends CommandBase {
   @Override
   public String getUsage(CommandSender sender) {
      return ScheduledTick.unscrambleLabel(RenderChunk.xorDecodeReverse(""));
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public boolean canCommandSenderUseCommand(CommandSender sender) {
      // The sender is refused only when the server's S() check fails and the base class check also
      // fails.
      if (!MinecraftServer.M().S() && !super.canCommandSenderUseCommand(sender)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public String getName() {
      return GLAllocation.e(ParticleGenerator.decryptStringAlt(""));
   }

   @Override
   public void execute(CommandSender sender, String[] args) {
      World world;
      // A player gets the time of the world it is standing in, and any other sender gets the
      // server world at index 0.
      if (sender instanceof PlayerEntity) {
         world = ((PlayerEntity)sender).world;
      } else {
         world = MinecraftServer.M().a(0);
      }

      sender.sendMessage(new FormattedComponent(ScheduledTick.unscrambleLabel(RenderChunk.xorDecodeReverse("")), world.getWorldTime()));
   }
}
