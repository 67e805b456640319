/*
 * Command at permission level 2 that removes items from a player's inventory through
 * inventory.removeItems and reports how many went. Its arguments are an optional player
 * (defaulting to the sender), an item name, two integers with a minimum of -1 that default to -1,
 * and SNBT text joined from the fifth argument on; all of these are passed to removeItems.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.resources.data.AnimationFrame;
import net.minecraft.server.MinecraftServer;

import wellevia.client.SVertexBuilder;

public class CommandSetBlock extends CommandBase {
   public String getName() {
      return AnimationFrame.e(StringDecoder.decodeText(""));
   }

   public int getRequiredPermissionLevel() {
      return 2;
   }

   public String getUsage(CommandSender sender) {
      return AnimationFrame.e(SVertexBuilder.e(""));
   }

   public void execute(CommandSender sender, String[] args) throws CommandException2 {
      ServerPlayer entityplayerMP = args.length == 0?asPlayer(sender):getPlayerEntity(sender, args[0]);
      Block2 item = args.length >= 2?getItemByName(sender, args[1]):null;
      int i = args.length >= 3?parseIntMin(args[2], -1):-1;
      int j = args.length >= 4?parseIntMin(args[3], -1):-1;
      CompoundTag nbttagcompound = null;
      if(args.length >= 5) {
         try {
            // Every argument from the fifth on is joined and parsed as one tag, so SNBT containing
            // spaces still parses; a parse error becomes a command error that carries its message.
            nbttagcompound = SnbtParser.parse(joinFrom(args, 4));
         } catch (TagParseException e) {
            throw new CommandException2(ExtendedBlockStorage2.decodeStringB(SVertexBuilder.e("")), new Object[]{e.getMessage()});
         }
      }

      // An item name that is given but not found ends the command before the inventory is touched.
      if(args.length >= 2 && item == null) {
         throw new CommandException2(AnimationFrame.e(StringDecoder.decodeText("")), new Object[]{entityplayerMP.getName()});
      } else {
         int k = entityplayerMP.inventory.removeItems(item, i, j, nbttagcompound);
         // After removal the watchers are updated and the abilities resent unless needsNewTarget
         // is set; the count is then stored as SUCCESS_COUNT, even when it is 0.
         entityplayerMP.defaultWatcher.updateWatchers();
         if(!entityplayerMP.abilities.needsNewTarget) {
            entityplayerMP.sendPlayerAbilities();
         }

         sender.setCommandStat(CommandResultType.SUCCESS_COUNT, k);
         if(k == 0) {
            throw new CommandException2(ExtendedBlockStorage2.decodeStringB(SVertexBuilder.e("")), new Object[]{entityplayerMP.getName()});
         } else {
            // With 0 as the fourth argument the count is reported only to the sender; otherwise
            // operators are notified.
            if(j == 0) {
               sender.sendMessage((new FormattedComponent(AnimationFrame.e(StringDecoder.decodeText("")), new Object[]{entityplayerMP.getName(), Integer.valueOf(k)})));
            } else {
               notifyOperators(sender, this, ExtendedBlockStorage2.decodeStringB(SVertexBuilder.e("")), new Object[]{entityplayerMP.getName(), Integer.valueOf(k)});
            }

         }
      }
   }

   public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
      // The first argument completes to player names and the second to registry keys; later
      // arguments get no completions.
      return args.length == 1?getCompletionsVarargs(args, this.getPlayerNames()):(args.length == 2?getCompletionsVarargs(args, Block2.registry.getKeys()):null);
   }

   protected String[] getPlayerNames() {
      return MinecraftServer.M().I();
   }

   public boolean isUsernameIndex(String[] args, int index) {
      return index == 0;
   }
}
