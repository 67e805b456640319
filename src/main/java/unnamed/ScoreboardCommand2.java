/*
 * Sets or clears a named entry on the command stats of an entity, a CommandBlock or a Sign, keyed
 * by a CommandResultType. args[0] picks the target form. The BlockEventData.e value means a block
 * at three coordinates from args[1], and the ScoreObjective.e value means an entity named by
 * args[1]. So in block form the mode, result type, selector and objective all sit two positions
 * later. execute checks argument counts for the chosen form and mode, resolves the result type and
 * finds the stats store. It then writes through EnumStringStore.setEntry and notifies operators.
 * Tab completion offers values by the same positions.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.BlockEventData;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.server.MinecraftServer;
import net.minecraft.village.MerchantRecipeList;

public class ScoreboardCommand2 extends CommandBase {
   @Override
   public String getUsage(CommandSender sender) {
      return ScoreObjective.e(MerchantRecipeList.e(""));
   }

   @Override
   public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
      // The first argument chooses the target form.
      if (args.length == 1) {
         String[] targetKinds;
         return getCompletionsVarargs(args, targetKinds = new String[]{BlockEventData.e(ItemModelMesher.H("")), ScoreObjective.e(MerchantRecipeList.e(""))});
      } else if (args.length == 2 && args[0].equals(BlockEventData.e(ItemModelMesher.H("")))) {
         return getCompletionsVarargs(args, this.getPlayerNames());
      } else if (args.length == 3 && args[0].equals(ScoreObjective.e(MerchantRecipeList.e(""))) || args.length == 5 && args[0].equals(BlockEventData.e(ItemModelMesher.H("")))) {
         String[] modes;
         return getCompletionsVarargs(args, modes = new String[]{ScoreObjective.e(MerchantRecipeList.e("")), BlockEventData.e(ItemModelMesher.H(""))});
      } else {
         // Result type names at index 3 or 5, objective keys at index 5 or 7, and null otherwise.
         return args.length == 4 && args[0].equals(ScoreObjective.e(MerchantRecipeList.e(""))) || args.length == 6 && args[0].equals(BlockEventData.e(ItemModelMesher.H("")))?getCompletions(args, CommandResultType.getNames()):((args.length != 6 || !args[0].equals(ScoreObjective.e(MerchantRecipeList.e("")))) && (args.length != 8 || !args[0].equals(BlockEventData.e(ItemModelMesher.H("")))) ?null:getCompletions(args, this.getEntityNames()));
      }
   }

   @Override
   public String getName() {
      return BlockEventData.e(MerchantRecipeList.e(""));
   }

   @Override
   public int getRequiredPermissionLevel() {
      // Permission level 2 is needed.
      return 2;
   }

   /**
    * Returns the keys of scoreboard objectives from the server's world 0.
    */
   protected List getEntityNames() {
      Collection objectives = MinecraftServer.M().a(0).getScoreboard().getObjectives();
      List names = Lists.newArrayList();
      Iterator iterator = objectives.iterator();

      while(iterator.hasNext()) {
         ScoreCriteria objective;
         // read-only entries are not offered
         if (!(objective = (ScoreCriteria)iterator.next()).getDefinition().isReadOnly()) {
            names.add(objective.getKey());
         }
      }

      return names;
   }

   @Override
   public void execute(CommandSender sender, String[] args) throws CommandException2 {
      // With no arguments, the usage error is thrown.
      if (args.length < 1) {
         throw new WrongUsageException(BlockEventData.e(ItemModelMesher.H("")));
      } else {
         boolean isBlock;
         // Any first argument other than the two accepted values ends in the usage error.
         if (args[0].equals(ScoreObjective.e(MerchantRecipeList.e("")))) {
            isBlock = false;
         } else {
            if (!args[0].equals(BlockEventData.e(ItemModelMesher.H("")))) {
               throw new WrongUsageException(ScoreObjective.e(MerchantRecipeList.e("")));
            }

            isBlock = true;
         }

         int index;
         if (isBlock) {
            // Block form needs the form word, three coordinates and a mode, so at least 5
            // arguments; entity form needs 3.
            if (args.length < 5) {
               throw new WrongUsageException(BlockEventData.e(ItemModelMesher.H("")));
            }

            index = 4;
         } else {
            if (args.length < 3) {
               throw new WrongUsageException(ScoreObjective.e(MerchantRecipeList.e("")));
            }

            index = 2;
         }

         // After this, index points at the result type: 5 in block form, 3 in entity form.
         String mode = args[index++];
         if (BlockEventData.e(ItemModelMesher.H("")).equals(mode)) {
            // Set mode needs result type, selector and objective. That means at least 6 arguments
            // for an entity, or 8 for a block; index 5 picks the block-form message.
            if (args.length < index + 3) {
               if (index == 5) {
                  throw new WrongUsageException(ScoreObjective.e(MerchantRecipeList.e("")));
               }

               throw new WrongUsageException(BlockEventData.e(ItemModelMesher.H("")));
            }
         } else {
            if (!ScoreObjective.e(MerchantRecipeList.e("")).equals(mode)) {
               throw new WrongUsageException(BlockEventData.e(ItemModelMesher.H("")));
            }

            // Clear mode needs only the result type.
            if (args.length < index + 1) {
               if (index == 5) {
                  throw new WrongUsageException(BlockEventData.e(ItemModelMesher.H("")));
               }

               throw new WrongUsageException(ScoreObjective.e(MerchantRecipeList.e("")));
            }
         }

         CommandResultType resultType = CommandResultType.getByName(args[index++]);
         // An unknown result type name is rejected before any target is looked up.
         if (resultType == null) {
            throw new CommandException2(ScoreObjective.e(MerchantRecipeList.e("")));
         } else {
            World world = sender.getEntityWorld();
            EnumStringStore stats;
            if (isBlock) {
               // The coordinates are parsed from args[1] to args[3]; if no block entity is there,
               // the error carries the parsed position.
               BlockPos2 blockPos = parseBlockPos(sender, args, 1, false);
               BlockEntity blockEntity;
               if ((blockEntity = world.getTileEntity(blockPos)) == null) {
                  throw new CommandException2(BlockEventData.e(ItemModelMesher.H("")), blockPos.getX(), blockPos.getY(), blockPos.getZ());
               }

               // Only command blocks and signs have a stats store here; any other block entity is
               // rejected.
               if (blockEntity instanceof CommandBlock) {
                  stats = ((CommandBlock)blockEntity).getCommandSender();
               } else {
                  if (!(blockEntity instanceof Sign)) {
                     throw new CommandException2(ScoreObjective.e(MerchantRecipeList.e("")), blockPos.getX(), blockPos.getY(), blockPos.getZ());
                  }

                  stats = ((Sign)blockEntity).getCommandLogic();
               }
            } else {
               Entity2 entity = getEntity(sender, args[1]);
               stats = entity.getCommandStats();
            }

            if (BlockEventData.e(ItemModelMesher.H("")).equals(mode)) {
               String selector = args[index++];
               String objective = args[index];
               // An empty selector or objective is rejected without writing anything.
               if (selector.length() != 0 && objective.length() != 0) {
                  EnumStringStore.setEntry(stats, resultType, selector, objective);
                  notifyOperators(sender, this, BlockEventData.e(ItemModelMesher.H("")), new Object[]{resultType.getName(), objective, selector});
               } else {
                  throw new CommandException2(ScoreObjective.e(MerchantRecipeList.e("")));
               }
            } else if (ScoreObjective.e(MerchantRecipeList.e("")).equals(mode)) {
               // Clearing writes null selector and objective for this result type.
               EnumStringStore.setEntry(stats, resultType, (String)null, (String)null);
               notifyOperators(sender, this, BlockEventData.e(ItemModelMesher.H("")), new Object[]{resultType.getName()});
            }

            // For block targets, the block entity is looked up again from the same coordinates and
            // addToWorld is called on it.
            if (isBlock) {
               BlockEntity blockEntity = world.getTileEntity(parseBlockPos(sender, args, 1, false));
               blockEntity.addToWorld();
            }
         }
      }
   }

   @Override
   public boolean isUsernameIndex(String[] args, int index) {
      // Only the entity form has a player name, at index 1.
      if (args.length > 0 && args[0].equals(ScoreObjective.e(MerchantRecipeList.e(""))) && index == 1) {
         return true;
      } else {
         return false;
      }
   }

   protected String[] getPlayerNames() {
      return MinecraftServer.M().I();
   }
}
