/*
 * Changes a player's score in a TRIGGER objective when the sender is that ServerPlayer or is
 * driven by one. execute checks the arguments and resolves the player and objective. It then
 * applies a set or an add chosen by args[1] and locks the score. addTabCompletionOptions lists
 * TRIGGER objectives for the first argument and the two operation keys for the second.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class ScoreCommand extends CommandBase {
    @Override
    public String getName() {
        return TriggerKeyCipher.decode(TriggerKeyMask.unmask(""));
    }

    @Override
    public int getRequiredPermissionLevel() {
        // Level 0 lets every sender run it, but the player must already have a score in the
        // objective.
        return 0;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return TriggerTextCipher.decode(TriggerTextMask.unmask(""));
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            if (args.length < 3) {
                throw new WrongUsageException(TriggerTextCipher.decode(TriggerTextMask.unmask("")));
            } else {
                ServerPlayer player;
                // A non-player sender is accepted only if getEntity returns a ServerPlayer;
                // otherwise the command fails before touching the scoreboard.
                if (sender instanceof ServerPlayer) {
                    player = (ServerPlayer) sender;
                } else {
                    Entity2 entity = sender.getEntity();
                    if (!(entity instanceof ServerPlayer)) {
                        throw new CommandException2(TriggerKeyCipher.decode(TriggerKeyMask.unmask("")), new Object[0]);
                    }

                    player = (ServerPlayer) entity;
                }

                Scoreboard scoreboard = MinecraftServer.M().a(0).H_19();
                ScoreCriteria objective = scoreboard.getObjective(args[0]);
                // A missing objective and one whose definition is not IScoreCriteria.TRIGGER both
                // end in the same error naming args[0].
                if (objective != null && objective.getDefinition() == IScoreCriteria.TRIGGER) {
                    // The number is parsed before the score checks, so args {objective, op, "abc"}
                    // fails on the number even when the player has no score.
                    int value = parseInt(args[2]);
                    if (!scoreboard.hasScore(player.getName(), objective)) {
                        throw new CommandException2(TriggerKeyCipher.decode(TriggerKeyMask.unmask("")), new Object[]{args[0]});
                    } else {
                        Score score = scoreboard.getOrCreateScore(player.getName(), objective);
                        // A locked score rejects the change, and an args[1] other than the two
                        // keys throws before setLocked, leaving the score unlocked.
                        if (score.isLocked()) {
                            throw new CommandException2(TriggerTextCipher.decode(TriggerTextMask.unmask("")), new Object[]{args[0]});
                        } else if (TriggerKeyCipher.decode(TriggerKeyMask.unmask("")).equals(args[1])) {
                            score.setScore(value);
                        } else if (TriggerTextCipher.decode(TriggerTextMask.unmask("")).equals(args[1])) {
                            score.incrementScore(value);
                        } else {
                            throw new CommandException2(TriggerKeyCipher.decode(TriggerKeyMask.unmask("")), new Object[]{args[1]});
                        }

                        // Locking after a successful change means a second run on the same score
                        // stops at the isLocked check unless the lock is cleared in between.
                        score.setLocked(true);
                        // Operators are notified only when the player's capabilities allow command
                        // feedback; the score change happens either way.
                        if (player.capabilities.sendCommandFeedback()) {
                            notifyOperators(sender, this, TriggerTextCipher.decode(TriggerTextMask.unmask("")), new Object[]{args[0], args[1], args[2]});
                        }

                    }
                } else {
                    throw new CommandException2(TriggerTextCipher.decode(TriggerTextMask.unmask("")), new Object[]{args[0]});
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        if (args.length == 1) {
            Scoreboard scoreboard = MinecraftServer.M().a(0).H_19();
            List names = Lists.newArrayList();
            Iterator iterator = scoreboard.getObjectives().iterator();

            // The outer loop runs once: the inner loop drains the iterator and the return follows
            // it.
            while (true) {
                while (iterator.hasNext()) {
                    ScoreCriteria objective;
                    if ((objective = (ScoreCriteria) iterator.next()).getDefinition() == IScoreCriteria.TRIGGER) {
                        names.add(objective.getKey());
                    }
                }

                return getCompletions(args, (String[]) names.toArray(new String[names.size()]));
            }
        } else {
            return args.length == 2 ? getCompletions(args, new String[]{TriggerKeyCipher.decode(TriggerTextMask.unmask("")), TriggerTextCipher.decode(TriggerKeyMask.unmask(""))}) : null;
        }
    }

    // Rethrows checked command exceptions that execute() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
