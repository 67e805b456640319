package unnamed;

import com.google.gson.JsonParseException;
import com.pelroza.client.dev.ui.values.Value;

import java.util.List;

import net.minecraft.item.crafting.RecipesTools;
import net.minecraft.realms.RealmsScrolledSelectionList;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class SetValueCommand extends CommandBase {
   @Override
   public String getName() {
      return Value.decodeString(RecipesTools.e(""));
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }

   @Override
   public String getUsage(CommandSender iCommandSender) {
      return RealmsScrolledSelectionList.H(VillageSiege2.decryptStringB(""));
   }

   @Override
   public boolean isUsernameIndex(String[] astring, int i) {
      return i == 0;
   }

   @Override
   public List addTabCompletionOptions(CommandSender iCommandSender, String[] astring, BlockPos2 blockPos) {
      return astring.length == 1?getListOfStringsMatchingLastWord(astring, MinecraftServer.M().I()):null;
   }

   @Override
   public void execute(CommandSender iCommandSender, String[] astring) throws CommandException2 {
      if(astring.length < 2) {
         throw new SyntaxException(Value.decodeString(RecipesTools.e("")));
      } else {
         PlayerEntity entityplayer = getPlayer(iCommandSender, astring[0]);
         String s = buildString(astring, 1);

         try {
            Component ichatcomponent = ComponentSerializer.fromJson(s);
            entityplayer.sendMessage(ComponentUtil.resolveComponent(iCommandSender, ichatcomponent, entityplayer));
         } catch (JsonParseException exception) {
            Throwable throwable = ExceptionUtils.getRootCause(exception);
            throw new ClickGuiException(RealmsScrolledSelectionList.H(VillageSiege2.decryptStringB("")), new Object[]{throwable == null?"":throwable.getMessage()});
         }
      }
   }
}
