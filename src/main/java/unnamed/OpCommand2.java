/*
 * A command that calls markDirty on a target and notifies operators with the target's display
 * name. With no arguments the target is the sender as a player; otherwise it is the entity named
 * by the first argument. Its name, usage text and message keys are decoded when called, and it
 * needs permission level 2.
 */
package unnamed;

import net.minecraft.event.ClickEvent;
import net.minecraft.village.MerchantRecipe;

public class OpCommand2 extends CommandBase {
   @Override
   public String getUsage(CommandSender sender) {
      return MerchantRecipe.H(ScaledDisplay.decodeLabelB(""));
   }

   @Override
   public void execute(CommandSender sender, String[] args) throws CommandException2 {
      if(args.length == 0) {
         PlayerEntity player = asPlayer(sender);
         String messageKey = WeightedEntry.decodeReversed("");
         player.markDirty();
         notifyOperators(sender, this, MerchantRecipe.H(messageKey), new Object[]{player.getDisplayName()});
      } else {
         Entity2 entity = getEntity(sender, args[0]);
         String messageKey = ScaledDisplay.decodeLabelB("");
         entity.markDirty();
         notifyOperators(sender, this, ClickEvent.H(messageKey), new Object[]{entity.getDisplayName()});
      }

   }

   @Override
   public boolean isUsernameIndex(String[] args, int index) {
      // Only the first argument is a username, which matches execute's args[0] lookup.
      return index == 0;
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getName() {
      return ClickEvent.H(WeightedEntry.decodeReversed(""));
   }

}
