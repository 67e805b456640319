/*
 * Command that grants or revokes one stat, or every achievement when args[1] is a special token,
 * for the sender or a named player. args[0] selects the mode, case-insensitively; any other value
 * does nothing. Granting one achievement first grants its missing ancestors, top-most first.
 * Revoking one takes away the achievements kept by BlockTripwirePredicate, except the held parent
 * chain. Operators are told each change, and permission level 2 is needed.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.block.state.pattern.BlockPattern;
import net.minecraft.server.MinecraftServer;

public class CommandGrantRevoke extends CommandBase {
   @Override
   public boolean isUsernameIndex(String[] args, int index) {
      // Only the third argument, index 2, is treated as a player name.
      return index == 2;
   }

   @Override
   public String getName() {
      return BiomeSource.decodeXorFirst(MapUtils.decodeHigh(""));
   }

   @Override
   public String getUsage(CommandSender sender) {
      return ModelBase2.decodeXorSwapped(BlockPattern.H(""));
   }

   @Override
   public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
      // Completes the mode from two fixed words, then any stat name, then the list from
      // MinecraftServer.M().I(); longer inputs get null.
      if (args.length == 1) {
         return getCompletionsVarargs(args, new String[]{ModelBase2.decodeXorSwapped(MapUtils.decodeHigh("")), BiomeSource.decodeXorFirst(BlockPattern.H(""))});
      } else if (args.length == 2) {
         List<String> names = Lists.newArrayList();

         for (StatBase entry : ObjectRegistry.allStats) {
            names.add(entry.name);
         }

         return getCompletions(args, names);
      } else {
         return args.length == 3 ? getCompletions(args, MinecraftServer.M().I()) : null;
      }
   }

   @Override
   public void execute(CommandSender sender, String[] args) throws CommandException2 {
      // Mode and stat are required, and the player is optional.
      if (args.length < 2) {
         throw new WrongUsageException(ModelBase2.decodeXorSwapped(MapUtils.decodeHigh("")));
      } else {
         StatBase entry = ObjectRegistry.getStat(args[1]);
         // A null lookup is allowed only for the special token, which then means all achievements.
         if (entry == null && !args[1].equals(BiomeSource.decodeXorFirst(BlockPattern.H("")))) {
            throw new CommandException2(ModelBase2.decodeXorSwapped(MapUtils.decodeHigh("")), new Object[]{args[1]});
         } else {
            ServerPlayer player = args.length >= 3 ? getPlayerEntity(sender, args[2]) : asPlayer(sender);
            // grant and revoke compare against different strings, so at most one is true; if
            // neither matches the method returns silently.
            boolean grant = args[0].equalsIgnoreCase(BiomeSource.decodeXorFirst(BlockPattern.H("")));
            boolean revoke = args[0].equalsIgnoreCase(ModelBase2.decodeXorSwapped(MapUtils.decodeHigh("")));
            if (!grant && !revoke) {
               return;
            } else if (entry == null) {
               if (grant) {
                  for (Achievement achievement : AchievementList.allAchievements) {
                     player.grantStat(achievement);
                  }

                  notifyOperators(sender, this, BiomeSource.decodeXorFirst(BlockPattern.H("")), new Object[]{player.getName()});
               } else if (revoke) {
                  // Revoking walks the list in reverse, mirroring the forward grant order.
                  for (Achievement achievement : Lists.reverse(AchievementList.allAchievements)) {
                     player.revokeStat(achievement);
                  }

                  notifyOperators(sender, this, ModelBase2.decodeXorSwapped(MapUtils.decodeHigh("")), new Object[]{player.getName()});
               }

               return;
            } else {
               if (entry instanceof Achievement) {
                  Achievement achievement = (Achievement)entry;
                  if (grant) {
                     if (player.getStatFile().hasAchievement(achievement)) {
                        throw new CommandException2(BiomeSource.decodeXorFirst(BlockPattern.H("")), new Object[]{player.getName(), entry.getDisplayName()});
                     }

                     // Collects ancestors until one the player already holds or a root is reached.
                     List<Achievement> achievements = Lists.newArrayList();

                     // collect the missing parents, walking up the chain
                     for (Achievement check = achievement; check.parent != null && !player.getStatFile().hasAchievement(achievement.parent); achievement = achievement.parent, check = achievement) {
                        achievements.add(achievement.parent);
                     }

                     // Reversed so the top-most ancestor comes first; e.g. chain A ← B ← C with
                     // none held, granting C collects B then A and grants A, B, then C at the end.
                     for (Achievement parent : Lists.reverse(achievements)) {
                        player.grantStat(parent);
                     }
                  } else if (revoke) {
                     if (!player.getStatFile().hasAchievement(achievement)) {
                        throw new CommandException2(ModelBase2.decodeXorSwapped(MapUtils.decodeHigh("")), new Object[]{player.getName(), entry.getDisplayName()});
                     }

                     // Starts from every achievement the predicate accepts for this player and
                     // entry.
                     List<Achievement> achievements = Lists.newArrayList(
                        Iterators.filter(AchievementList.allAchievements.iterator(), new BlockTripwirePredicate(this, player, entry))
                     );

                     // Keeps the held parent chain by removing it from the list, stopping at the
                     // first parent not held.
                     for (Achievement check = achievement; check.parent != null && player.getStatFile().hasAchievement(achievement.parent); achievement = achievement.parent, check = achievement) {
                        achievements.remove(achievement.parent);
                     }

                     for (Achievement toRevoke : achievements) {
                        player.revokeStat(toRevoke);
                     }
                  }
               }

               // The entry itself is granted or revoked last, after its ancestors or dependents.
               if (grant) {
                  player.grantStat(entry);
                  notifyOperators(sender, this, BiomeSource.decodeXorFirst(BlockPattern.H("")), new Object[]{player.getName(), entry.getDisplayName()});
               } else if (revoke) {
                  player.revokeStat(entry);
                  // The revoke message passes the entry name before the player name, the reverse
                  // of the grant message.
                  notifyOperators(sender, this, ModelBase2.decodeXorSwapped(MapUtils.decodeHigh("")), new Object[]{entry.getDisplayName(), player.getName()});
               }
            }
         }
      }
   }

   @Override
   public int getRequiredPermissionLevel() {
      return 2;
   }
}
