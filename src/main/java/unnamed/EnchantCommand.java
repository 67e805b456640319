/*
 * Command that needs permission level 2 and adds an enchantment to the stack returned by a target
 * player's getCurrentItem(). execute resolves the player from the first argument. It resolves the
 * enchantment from the second argument, as a non-negative id or else by location. It takes the
 * level from an optional third argument, bounded by the enchantment's own minimum and maximum.
 * Before adding, it rejects a missing stack, an unknown id, an enchantment the stack cannot take,
 * or one incompatible with an enchantment already on it. Tab completion offers player names for
 * the first argument and registered enchantment names for the second.
 */
package unnamed;

import java.util.List;

import net.minecraft.entity.boss.BossStatus;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ReportedException;

public class EnchantCommand extends CommandBase
{
    @Override
    public String getName()
    {
        return ScoreObjective.e(FoodRecipes.decodeStringAlt(""));
    }

    /**
     * Return whether the specified command parameter index is a username parameter.
     */
    @Override
    public boolean isUsernameIndex(String[] args, int idx)
    {
        // Index 0 holds the target player.
        return idx == 0;
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    protected String[] getOnlinePlayerNames()
    {
        return MinecraftServer.M().I();
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public String getUsage(CommandSender sender)
    {
        return ScoreObjective.e(BossStatus.e(""));
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            if (args.length < 2) {
                throw new WrongUsageException(ReportedException.e(FoodRecipes.decodeStringAlt("")));
            } else {
                PlayerEntity player = getPlayerEntity(sender, args[0]);
                // The success count is set to 0 first, so any exception leaves it at 0; it becomes
                // 1 only after the enchantment has been added.
                sender.setCommandStat(CommandResultType.SUCCESS_COUNT, 0);
                int enchantmentId;

                // Numeric parsing is tried first; when it fails, args[1] is looked up with
                // getByLocation, and if that finds nothing the original parse exception is
                // rethrown.
                try {
                    enchantmentId = parseIntMin(args[1], 0);
                } catch (SimpleCommandException ex) {
                    Enchantment2 byName = Enchantment2.getByLocation(args[1]);

                    if (byName == null) {
                        throw ex;
                    }

                    enchantmentId = byName.id;
                }

                // The level stays 1 unless a third argument is given.
                int level = 1;
                ItemStack2 stack = player.getCurrentItem();

                if (stack == null) {
                    throw new CommandException2(ScoreObjective.e(BossStatus.e("")));
                } else {
                    Enchantment2 enchantment = Enchantment2.getById(enchantmentId);

                    if (enchantment == null) {
                        throw new SimpleCommandException(ReportedException.e(FoodRecipes.decodeStringAlt("")), Integer.valueOf(enchantmentId));
                    } else if (!enchantment.canApply(stack)) {
                        throw new CommandException2(ScoreObjective.e(BossStatus.e("")));
                    } else {
                        if (args.length >= 3) {
                            level = parseIntBounded(args[2], enchantment.getMinLevel(), enchantment.getMaxLevel());
                        }

                        ListTag enchantments;

                        if (stack.hasTagCompound()) {
                            enchantments = stack.getEnchantmentList();

                            if (enchantments != null) {
                                // Each entry whose stored short resolves through getById is
                                // checked for compatibility; entries that resolve to null are
                                // skipped.
                                for (int idx = 0; idx < enchantments.size(); ++idx) {
                                    short existingId = enchantments.getCompound(idx).getShort("");

                                    if (Enchantment2.getById(existingId) != null) {
                                        Enchantment2 existing = Enchantment2.getById(existingId);

                                        if (!existing.isCompatible(enchantment)) {
                                            throw new CommandException2(ReportedException.e(FoodRecipes.decodeStringAlt("")), enchantment.getFullName(level), existing.getFullName(enchantments.getCompound(idx).getShort(ScoreObjective.e(BossStatus.e("")))));
                                        }
                                    }
                                }
                            }
                        }

                        stack.addEnchantment(enchantment, level);
                        notifyOperators(sender, this, ReportedException.e(FoodRecipes.decodeStringAlt("")));
                        sender.setCommandStat(CommandResultType.SUCCESS_COUNT, 1);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through rethrow, so checked
            // command exceptions can escape a method that does not declare them.
            throw rethrow(thrown);
        }
    }

    /**
     * Get a list of options for when the user presses the TAB key
     */
    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos)
    {
        // For a third argument or beyond, no completions are returned (null).
        return args.length == 1 ? getCompletionsVarargs(args, this.getOnlinePlayerNames()) : (args.length == 2 ? getCompletions(args, Enchantment2.getRegisteredNames()) : null);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
