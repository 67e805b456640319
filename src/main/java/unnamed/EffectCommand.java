/*
 * Runs a command aimed at a living entity named by the first argument. The second argument is
 * first compared with a fixed word; on a match, execute fails if the entity has no active effects
 * and otherwise calls randomOffset on it. Any other second argument is resolved to an effect by
 * number or by name, followed by optional duration, amplifier and particle flag. The effect is
 * then applied, or removed when the duration is zero. Outcomes are reported through operator
 * notifications or command exceptions, which are rethrown unchecked.
 */
package unnamed;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class EffectCommand extends CommandBase {
    @Override
    public String getName() {
        return FormatException.xorDecodeAlt(LazyValue.xorDecodeA(""));
    }

    @Override
    public String getUsage(CommandSender sender) {
        return CommandException2.xorDecodeA(LazyValue.xorDecodeA(""));
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            // Fewer than two arguments fails with a usage error.
            if (args.length < 2) {
                throw new WrongUsageException(FormatException.xorDecodeAlt(AbstractAttributeMap.decodeLabel("")));
            }
            EntityLivingBase2 entity = (EntityLivingBase2) getEntityOfType(sender, args[0], EntityLivingBase2.class);
            if (args[1].equals(CommandException2.xorDecodeA(LazyValue.xorDecodeA("")))) {
                if (entity.getActiveEffects().isEmpty()) {
                    throw new CommandException2(FormatException.xorDecodeAlt(AbstractAttributeMap.decodeLabel("")), entity.getDisplayName());
                }
                entity.randomOffset();
                notifyOperators(sender, this, CommandException2.xorDecodeA(LazyValue.xorDecodeA("")), new Object[]{entity.getDisplayName()});
                return;
            }
            int potionId;
            try {
                // A number of at least 1 is tried first. If parsing fails, the text is looked up
                // as an effect name, and the original parse error is rethrown when no name
                // matches.
                potionId = parseIntMin(args[1], 1);
            } catch (SimpleCommandException parseException) {
                Potion2 namedPotion = Potion2.getPotionById(args[1]);
                if (namedPotion == null) {
                    throw parseException;
                }
                potionId = namedPotion.id;
            }
            // The 600 default matches 30 seconds converted at 20 ticks per second.
            int duration = 600;
            int seconds = 30;
            int amplifier = 0;
            if (potionId >= 0 && potionId < Potion2.potionTypes.length && Potion2.potionTypes[potionId] != null) {
                Potion2 potion = Potion2.potionTypes[potionId];
                if (args.length >= 3) {
                    seconds = parseIntBounded(args[2], 0, 1000000);
                    // Effects for which isReady is true use the number as given. Others convert
                    // seconds to ticks at 20 per second, so 45 becomes 900.
                    if (potion.isReady()) {
                        duration = seconds;
                    } else {
                        duration = seconds * 20;
                    }
                } else if (potion.isReady()) {
                    // With no duration argument, such effects get 1 instead of 600.
                    duration = 1;
                }
                if (args.length >= 4) {
                    amplifier = parseIntBounded(args[3], 0, 255);
                }
                boolean showParticles = true;
                // A fifth argument that matches a fixed word, ignoring case, turns particles off.
                if (args.length >= 5 && CommandException2.xorDecodeA(LazyValue.xorDecodeA("")).equalsIgnoreCase(args[4])) {
                    showParticles = false;
                }
                // seconds stays 30 when no duration is given, so only an explicit 0 takes the
                // removal path.
                if (seconds > 0) {
                    PotionEffectState effect = new PotionEffectState(potionId, duration, amplifier, false, showParticles);
                    entity.setAbsorption(effect);
                    notifyOperators(sender, this, FormatException.xorDecodeAlt(AbstractAttributeMap.decodeLabel("")), new Object[]{new FormattedComponent(effect.getName()), potionId, amplifier, entity.getDisplayName(), seconds
                    });
                } else if (entity.isPotionActive(potionId)) {
                    entity.removePotionEffect(potionId);
                    notifyOperators(sender, this, CommandException2.xorDecodeA(LazyValue.xorDecodeA("")), new FormattedComponent(potion.getName()), entity.getDisplayName());
                } else {
                    throw new CommandException2(FormatException.xorDecodeAlt(AbstractAttributeMap.decodeLabel("")), new FormattedComponent(potion.getName()), entity.getDisplayName());
                }
            } else {
                // Ids outside the potionTypes table, or with an empty slot, fail with the id in
                // the message.
                throw new SimpleCommandException(FormatException.xorDecodeAlt(AbstractAttributeMap.decodeLabel("")), new Object[]{potionId});
            }
        } catch (Throwable thrown) {
            // Command exceptions leave execute unchecked, because execute does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        // Completes player names for the first argument, effect names for the second, and two
        // fixed words for the fifth; any other position gets null.
        return args.length == 1 ? getCompletions(args, getPlayerNames()) : (args.length == 2 ? getCompletions(args, Potion2.getPotionNames()) : (args.length == 5 ? getCompletions(args, new String[]{
                CommandException2.xorDecodeA(LazyValue.xorDecodeA("")), FormatException.xorDecodeAlt(AbstractAttributeMap.decodeLabel(""))
        }) : null));
    }

    protected String[] getPlayerNames() {
        return MinecraftServer.M().I();
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        // Only the first argument is treated as a player name.
        return index == 0;
    }

    @Override
    public int getRequiredPermissionLevel() {
        // Permission level 2 is required to run this command.
        return 2;
    }

    // Rethrows checked command exceptions from a method that does not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
