/*
 * Implements a scoreboard command. execute splits the argument array by its first and second words
 * and passes the array to a handler with a start offset of 2; each handler reads its own arguments
 * by advancing that offset. Handlers get the shared Scoreboard through getScoreboard on every
 * call. They resolve objectives with getCriteria and teams with getObjective, and they report
 * through notifyOperators, setCommandStat or a CommandException2. Before any dispatch,
 * runForEachPlayer looks for one marked holder argument at the positions isUsernameIndex allows,
 * then re-enters execute once per score holder with that slot overwritten. addTabCompletionOptions
 * follows the same word layout to offer completions for the argument being typed.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MouseFilter;
import net.minecraft.world.chunk.ChunkPrimer;

public class ScoreboardCommand extends CommandBase
{
    /**
     * Applies one option to a team. Starting at offset n it reads the team name, the option word
     * and, when present, a value. With exactly four arguments the value is missing, so the method
     * throws a syntax error that lists the values the chosen option accepts, and nothing is
     * applied. Each branch checks its value before writing to the team, so a rejected value leaves
     * the team unchanged. The final notification repeats the option, the team name and the value.
     */
    protected void modifyObjective(CommandSender sender, String[] aString, int n) throws CommandException2
    {
        // getObjective throws for an unknown name and otherwise returns a non-null team. A missing
        // team is therefore reported by getObjective itself, and the method continues here only
        // with a real team.
        final ScoreObjective2 objective = this.getObjective(aString[n++]);
        if (objective == null)
        {
            return;
        }
        // The option word is lowercased once, and every later comparison also ignores case, so
        // mixed-case input picks the same branch.
        final String lowerCase = aString[n++].toLowerCase();
        // Any option word outside the five accepted ones is rejected before the argument count is
        // checked. An unknown option given without a value therefore gets the general error, not a
        // list of values.
        if (!lowerCase.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))) && !lowerCase.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))) && !lowerCase.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))) && !lowerCase.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))) && !lowerCase.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
        {
            throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
        }
        // execute lets only 4 or 5 arguments through. With 4, n is already 4 and reading
        // aString[n] would go out of bounds, so every path in this block throws instead.
        if (aString.length == 4)
        {
            if (lowerCase.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                // For the colour option, the accepted values come from
                // ScoreComparison.getValidValues(true, false), the same list that tab completion
                // offers.
                throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")), lowerCase, this.joinObjects(ScoreComparison.getValidValues(true, false)));
            }
            if (lowerCase.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))) || lowerCase.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")), lowerCase, this.joinCollection(Arrays.asList(ChunkPrimer.H(PlayerControllerMP.H("")), NBTUtil2.xorDecodeEven(MouseFilter.H("")))));
            }
            if (lowerCase.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))) || lowerCase.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")), lowerCase, this.joinObjects(RenderType.getNames()));
            }
            throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
        }
        // The value argument sits at index 4 when execute calls this method with offset 2.
        final String s2 = aString[n];
        if (lowerCase.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
        {
            final ScoreComparison color = ScoreComparison.getValueByName(s2);
            // A null result means the name matched no entry. Entries whose isFormatting is true
            // are refused too, so only entries that pass both tests can become the team colour.
            if (color == null || color.isFormatting())
            {
                throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")), lowerCase, this.joinObjects(ScoreComparison.getValidValues(true, false)));
            }
            // Colour, prefix and suffix are written together. The prefix is the chosen entry's
            // toString and the suffix is RESET's toString, so changing the colour always rewrites
            // both.
            objective.setColor(color);
            objective.setPrefix(color.toString());
            objective.setSuffix(ScoreComparison.RESET.toString());
        }
        else if (lowerCase.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
        {
            // Only two literal words are accepted. Anything else throws with both words listed,
            // before the flag is touched.
            if (!s2.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))) && !s2.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")), lowerCase, this.joinCollection(Arrays.asList(ChunkPrimer.H(PlayerControllerMP.H("")), NBTUtil2.xorDecodeEven(MouseFilter.H("")))));
            }
            // The flag is true when the value matches the word tested in this call and false for
            // the other accepted word.
            objective.setAllowFriendlyFire(s2.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))));
        }
        else if (lowerCase.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
        {
            if (!s2.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))) && !s2.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")), lowerCase, this.joinCollection(Arrays.asList(NBTUtil2.xorDecodeEven(MouseFilter.H("")), ChunkPrimer.H(PlayerControllerMP.H("")))));
            }
            // As with the previous flag, the value is true for one of the two accepted words and
            // false for the other.
            objective.setSeeFriendlyInvisibles(s2.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))));
        }
        else if (lowerCase.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
        {
            final RenderType visibility;
            // RenderType.getByName returns null for a name it does not know. That null is turned
            // into an error listing RenderType.getNames.
            if ((visibility = RenderType.getByName(s2)) == null)
            {
                throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")), lowerCase, this.joinObjects(RenderType.getNames()));
            }
            objective.setNameTagVisibility(visibility);
        }
        else if (lowerCase.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
        {
            final RenderType visibility;
            if ((visibility = RenderType.getByName(s2)) == null)
            {
                throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")), lowerCase, this.joinObjects(RenderType.getNames()));
            }
            objective.setDeathMessageVisibility(visibility);
        }
        // Every successful branch ends here, so operators are notified once per applied option
        // with the option word, the team name and the raw value.
        this.notifyOperators(sender, this, ChunkPrimer.H(PlayerControllerMP.H("")), lowerCase, objective.getName(), s2);
    }
    
    /**
     * Creates a team named by the argument at n, with an optional display name built from all
     * remaining arguments. The checks run in this order: team already exists, name longer than 16
     * characters, empty name. A 20-character name that already exists therefore reports the
     * duplicate error, not the length error.
     */
    protected void addObjective(final CommandSender sender, final String[] array, int n) throws CommandException2
    {
        final String s = array[n++];
        final Scoreboard scoreboard = this.getScoreboard();
        if (scoreboard.getTeam(s) != null)
        {
            throw new CommandException2(NBTUtil2.xorDecodeEven(MouseFilter.H("")), s);
        }
        if (s.length() > 16)
        {
            throw new NumberInvalidException(ChunkPrimer.H(PlayerControllerMP.H("")), s, 16);
        }
        if (s.length() == 0)
        {
            throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
        }
        // Any argument after the name starts the display name. When execute passes only 3
        // arguments, n is 3 and no display name is built.
        if (array.length > n)
        {
            final String unformattedTextForChat;
            // The display name is the unformatted text of the component built from the remaining
            // arguments, and it may have at most 32 characters. For example, 33 characters throws
            // with the text and 32 as arguments.
            if ((unformattedTextForChat = this.buildChatComponentFrom(sender, array, n).getUnformattedTextForChat()).length() > 32)
            {
                throw new NumberInvalidException(ChunkPrimer.H(PlayerControllerMP.H("")), unformattedTextForChat, 32);
            }
            // An empty display name creates the team without calling setDisplayName.
            if (unformattedTextForChat.length() > 0)
            {
                scoreboard.createTeam(s).setDisplayName(unformattedTextForChat);
            }
            else
            {
                scoreboard.createTeam(s);
            }
        }
        else
        {
            scoreboard.createTeam(s);
        }
        this.notifyOperators(sender, this, NBTUtil2.xorDecodeEven(MouseFilter.H("")), s);
    }
    
    /**
     * Removes holders from their teams with removePlayerFromTeams and puts each resolved name into
     * succeeded or failed according to that call's result. Both collections are sets, so a name
     * given twice, or matched by two selectors, counts once in each set. A name can still appear
     * in both sets if one call for it succeeds and a later one fails.
     */
    protected void enableTriggers(final CommandSender sender, final String[] array, int n)
    {
        try
        {
            final Scoreboard scoreboard = this.getScoreboard();
            final Set<String> succeeded = Sets.newHashSet();
            final Set<String> failed = Sets.newHashSet();
            // n equals array.length only when no holder argument follows the offset. execute
            // allows that only for a player sender, and this check tests for a player again before
            // acting on the sender's own name.
            if (sender instanceof PlayerEntity && n == array.length)
            {
                final String name = this.asPlayer(sender).getName();
                if (scoreboard.removePlayerFromTeams(name))
                {
                    succeeded.add(name);
                }
                else
                {
                    failed.add(name);
                }
            }
            else
            {
                while (n < array.length)
                {
                    final String s = array[n++];
                    // Arguments that start with the fixed prefix are expanded through
                    // getEntityList. Each matched entity is then resolved from its UUID string by
                    // getEntityName, so the recorded names never come from the raw selector text.
                    if (s.startsWith(PlayerControllerMP.H("")))
                    {
                        final List entityList = this.getEntityList(sender, s);
                        for (final Object entity : entityList)
                        {
                            final String entityName = this.getEntityName(sender, ((Entity2) entity).getUniqueId().toString());
                            if (scoreboard.removePlayerFromTeams(entityName))
                            {
                                succeeded.add(entityName);
                            }
                            else
                            {
                                failed.add(entityName);
                            }
                        }
                    }
                    else
                    {
                        final String entityName2 = this.getEntityName(sender, s);
                        if (scoreboard.removePlayerFromTeams(entityName2))
                        {
                            succeeded.add(entityName2);
                        }
                        else
                        {
                            failed.add(entityName2);
                        }
                    }
                }
            }
            // Successes are counted and reported before failures are raised. A mixed run therefore
            // notifies operators and then ends in an exception, and AFFECTED_ENTITIES is set only
            // when at least one removal succeeded.
            if (!succeeded.isEmpty())
            {
                sender.setCommandStat(CommandResultType.AFFECTED_ENTITIES, succeeded.size());
                this.notifyOperators(sender, this, NBTUtil2.xorDecodeEven(MouseFilter.H("")), succeeded.size(), this.joinObjects(succeeded.toArray(new String[0])));
            }
            if (!failed.isEmpty())
            {
                throw new CommandException2(ChunkPrimer.H(PlayerControllerMP.H("")), failed.size(), this.joinObjects(failed.toArray(new String[0])));
            }
        }
        catch (Throwable thrown)
        {
            // Any throwable from the body, including the CommandException2 raised for failures, is
            // rethrown unchanged through sneakyThrow, because this method declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Tells runForEachPlayer which argument positions may hold the marker that expands to every
     * score holder. Under one first word, index 2 qualifies, and index 5 also qualifies when the
     * second word matches. This matches operatePlayerScores, which reads holder names at indices 2
     * and 5 when called with offset 2. Under another first word only index 2 qualifies, and any
     * other first word gives false. array[0] is read without a length check. runForEachPlayer only
     * calls this for indices that exist.
     */
    @Override
    public boolean isUsernameIndex(final String[] array, final int n)
    {
        if (array[0].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
        {
            if (array.length > 1 && array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
            {
                return n == 2 || n == 5;
            }
            return n == 2;
        }
        if (array[0].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
        {
            return n == 2;
        }
        return false;
    }
    
    /**
     * Passes when the holder's score lies in an inclusive range read from the two arguments after
     * the objective, and throws otherwise. For example, score 7 with bounds 5 and absent gives the
     * range 5 to 2147483647, so it passes. Score 4 with the same bounds throws with 4, 5 and
     * 2147483647 as message arguments.
     */
    protected void testScore(final CommandSender sender, final String[] array, int n) throws CommandException2
    {
        final Scoreboard scoreboard = this.getScoreboard();
        final String entityName = this.getEntityName(sender, array[n++]);
        final ScoreCriteria criteria = this.getCriteria(array[n++], false);
        // hasScore is checked first, so a holder with no entry in the objective is reported as an
        // error and is not passed on to getOrCreateScore.
        if (!scoreboard.hasScore(entityName, criteria))
        {
            throw new CommandException2(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), criteria.getName(), entityName);
        }
        // When the lower-bound argument equals a fixed marker, the lower bound becomes
        // Integer.MIN_VALUE, which no int score can fall below.
        final int n2 = array[n].equals(ChunkPrimer.H("")) ? Integer.MIN_VALUE : parseInt(array[n]);
        ++n;
        // The optional upper bound is parsed with parseIntMin, using the lower bound as its second
        // argument. execute allows 5 or 6 arguments, so n can equal array.length here; in that
        // case the upper bound is Integer.MAX_VALUE. A second marker string also selects
        // Integer.MAX_VALUE.
        final int n3 = (n < array.length && !array[n].equals(NBTUtil2.xorDecodeEven(""))) ? parseIntMin(array[n], n2) : Integer.MAX_VALUE;
        final Score score;
        if ((score = scoreboard.getOrCreateScore(entityName, criteria)).getValue() < n2 || score.getValue() > n3)
        {
            throw new CommandException2(ChunkPrimer.H(MouseFilter.H("")), score.getValue(), n2, n3);
        }
        this.notifyOperators(sender, this, NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), score.getValue(), n2, n3);
    }
    
    /**
     * Removes the scoreboard objective named by arg. getCriteria is called with rejectReadOnly
     * false, so an objective of any type can be removed, and an unknown name throws before
     * anything changes.
     */
    protected void removeObjective(final CommandSender sender, final String arg) throws CommandException2
    {
        this.getScoreboard().removeObjective(this.getCriteria(arg, false));
        this.notifyOperators(sender, this, NBTUtil2.xorDecodeEven(MouseFilter.H("")), arg);
    }
    
    /**
     * Removes every member from the team given at index n and reports how many were removed.
     */
    protected void resetScores(final CommandSender sender, final String[] array, final int n)
    {
        try
        {
            final Scoreboard scoreboard = this.getScoreboard();
            final ScoreObjective2 objective;
            if ((objective = this.getObjective(array[n])) == null)
            {
                return;
            }
            // The members are copied into a new list before the loop. Removing players from the
            // team therefore cannot change the collection being iterated.
            final Collection<String> members = Lists.newArrayList(objective.getMembers());
            // The stat is set before the emptiness check, so an empty team still records zero
            // before the exception is thrown.
            sender.setCommandStat(CommandResultType.AFFECTED_ENTITIES, members.size());
            if (members.isEmpty())
            {
                throw new CommandException2(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), objective.getName());
            }
            for (final String member : members)
            {
                scoreboard.removePlayerFromTeam(member, objective);
            }
            this.notifyOperators(sender, this, ChunkPrimer.H(MouseFilter.H("")), members.size(), objective.getName());
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Serves three subcommands. The word just before offset n decides whether the amount replaces
     * the holder's score, is added to it or is subtracted from it. The score must be in a writable
     * objective. Arguments after the amount form an SNBT compound that the holder entity's saved
     * NBT must match. That check runs before the score is touched, so a mismatch or a parse
     * failure throws and leaves the score unchanged.
     */
    protected void modifyScore(final CommandSender sender, final String[] array, int n) throws CommandException2
    {
        // array[n - 1] is the subcommand word itself, which is index 1 when execute calls with
        // offset 2.
        final String s = array[n - 1];
        // n2 keeps the index of the holder argument so that getEntity can read the raw argument
        // again after n has moved past it.
        final int n2 = n;
        final String entityName = this.getEntityName(sender, array[n++]);
        final ScoreCriteria criteria = this.getCriteria(array[n++], true);
        // One subcommand word sends the amount through parseInt, which accepts any int. The others
        // send it through parseIntMin with 0 as the second argument.
        final int n3 = s.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))) ? this.parseInt(array[n++]) : this.parseIntMin(array[n++], 0);
        // execute guarantees at least 5 arguments, so n is 5 here. Everything from index 5 onward
        // is joined back into one string and parsed as a compound tag.
        if (array.length > n)
        {
            final Entity2 entity = this.getEntity(sender, array[n2]);
            try
            {
                final CompoundTag expected = SnbtParser.parse(this.joinFrom(array, n));
                // The entity's full NBT is written into a fresh CompoundTag and compared with the
                // parsed one through DataCompareCommand.nbtMatches, with true as the third
                // argument.
                final CompoundTag actual = new CompoundTag();
                entity.writeToNBT(actual);
                if (!DataCompareCommand.nbtMatches(expected, actual, true))
                {
                    throw new CommandException2(NBTUtil2.xorDecodeEven(MouseFilter.H("")), entityName);
                }
            }
            catch (TagParseException ex)
            {
                // A parse failure becomes a CommandException2 that carries the parser's message.
                // It is thrown before the score is fetched.
                throw new CommandException2(ChunkPrimer.H(PlayerControllerMP.H("")), ex.getMessage());
            }
        }
        final Scoreboard scoreboard = this.getScoreboard();
        final Score score = scoreboard.getOrCreateScore(entityName, criteria);
        // Any word that matches neither of the first two comparisons falls through to decrease.
        // execute routes only three subcommand words to this method.
        if (s.equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
        {
            score.setValue(n3);
        }
        else if (s.equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
        {
            score.increase(n3);
        }
        else
        {
            score.decrease(n3);
        }
        // The notification reports the value read back after the change, not the amount typed.
        this.notifyOperators(sender, this, NBTUtil2.xorDecodeEven(MouseFilter.H("")), criteria.getName(), entityName, score.getValue());
    }
    
    /**
     * Collects the names of objectives whose type is IScoreCriteria.TRIGGER, in the scoreboard's
     * iteration order. Tab completion is the only caller.
     */
    protected List getTriggerNames()
    {
        final Collection objectives = this.getScoreboard().getObjectives();
        final List newArrayList = Lists.newArrayList();
        for (final Object object : objectives)
        {
            final ScoreCriteria scoreCriteria = (ScoreCriteria) object;
            if (scoreCriteria.getType() != IScoreCriteria.TRIGGER)
            {
                continue;
            }
            newArrayList.add(scoreCriteria.getName());
        }
        return newArrayList;
    }
    
    /**
     * Adds holders to the team named at index n through addPlayerToTeam. It follows the same
     * pattern as the team-removal handler: a player sender with no names acts on itself, selectors
     * expand per entity, and each resolved name goes into succeeded or failed according to the
     * call's result. The team name is passed on without being checked here.
     */
    protected void clearScores(final CommandSender sender, final String[] array, int n)
    {
        try
        {
            final Scoreboard scoreboard = this.getScoreboard();
            final String s = array[n++];
            final Set<String> succeeded = Sets.newHashSet();
            final Set<String> failed = Sets.newHashSet();
            // After the team name is read, n equals array.length only when no holder follows.
            // execute allows that only for a player sender.
            if (sender instanceof PlayerEntity && n == array.length)
            {
                final String name = this.asPlayer(sender).getName();
                if (scoreboard.addPlayerToTeam(name, s))
                {
                    succeeded.add(name);
                }
                else
                {
                    failed.add(name);
                }
            }
            else
            {
                while (n < array.length)
                {
                    final String s2 = array[n++];
                    if (s2.startsWith(PlayerControllerMP.H("")))
                    {
                        final List entityList = this.getEntityList(sender, s2);
                        for (final Object entity : entityList)
                        {
                            final String entityName = this.getEntityName(sender, ((Entity2) entity).getUniqueId().toString());
                            if (scoreboard.addPlayerToTeam(entityName, s))
                            {
                                succeeded.add(entityName);
                            }
                            else
                            {
                                failed.add(entityName);
                            }
                        }
                    }
                    else
                    {
                        final String entityName2 = this.getEntityName(sender, s2);
                        if (scoreboard.addPlayerToTeam(entityName2, s))
                        {
                            succeeded.add(entityName2);
                        }
                        else
                        {
                            failed.add(entityName2);
                        }
                    }
                }
            }
            // As in the removal handler, successes are reported before failures throw. The team
            // name s appears in both the notification and the error.
            if (!succeeded.isEmpty())
            {
                sender.setCommandStat(CommandResultType.AFFECTED_ENTITIES, succeeded.size());
                this.notifyOperators(sender, this, ChunkPrimer.H(MouseFilter.H("")), succeeded.size(), s, this.joinObjects(succeeded.toArray(new String[0])));
            }
            if (!failed.isEmpty())
            {
                throw new CommandException2(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), failed.size(), s, this.joinObjects(failed.toArray(new String[0])));
            }
        }
        catch (Throwable thrown)
        {
            // Every throwable, including the failure report, is rethrown unchanged because this
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Runs the marker expansion first. If that handled the command, each holder's run has already
     * re-entered this method, so nothing more is done. Otherwise the first word selects one of
     * three groups and the second word selects the handler. Each handler is reached only after an
     * argument-count check that protects the fixed indices it reads. A first word that matches no
     * group returns without an error or a message.
     */
    @Override
    public void execute(final CommandSender sender, final String[] array) throws CommandException2
    {
        if (this.runForEachPlayer(sender, array))
        {
            return;
        }
        if (array.length < 1)
        {
            throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
        }
        if (array[0].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
        {
            if (array.length == 1)
            {
                throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
            }
            if (array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                this.listCriteria(sender);
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                // Creating an objective needs a name and a type word, so at least 4 arguments. Any
                // further arguments form the display name.
                if (array.length < 4)
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.addObjectiveWithCriteria(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                if (array.length != 3)
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.removeObjective(sender, array[2]);
            }
            else
            {
                if (!array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                // Three arguments clear or set a slot with no objective; four name the objective
                // as well.
                if (array.length != 3 && array.length != 4)
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.setDisplaySlot(sender, array, 2);
            }
        }
        else if (array[0].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
        {
            if (array.length == 1)
            {
                throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
            }
            if (array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                // The optional holder name makes 3 arguments the most allowed. Two arguments list
                // every tracked holder.
                if (array.length > 3)
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                this.listPlayerScores(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                // Three subcommand words share modifyScore. Five arguments cover the group word,
                // the subword, the holder, the objective and the amount; any extras become the NBT
                // filter.
                if (array.length < 5)
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                this.modifyScore(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                if (array.length < 5)
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                this.modifyScore(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                if (array.length < 5)
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                this.modifyScore(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                if (array.length != 3 && array.length != 4)
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                this.setEntityObjective(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                if (array.length != 4)
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                this.enablePlayerTrigger(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
            {
                // Five or six arguments: holder, objective, lower bound and an optional upper
                // bound.
                if (array.length != 5 && array.length != 6)
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                this.testScore(sender, array, 2);
            }
            else
            {
                if (!array[1].equalsIgnoreCase(ChunkPrimer.H(PlayerControllerMP.H(""))))
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                // Exactly 7 arguments: target holder, target objective, operator, source holder
                // and source objective.
                if (array.length != 7)
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                this.operatePlayerScores(sender, array, 2);
            }
        }
        else
        {
            if (!array[0].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                // An unrecognised first word ends the command silently.
                return;
            }
            if (array.length == 1)
            {
                throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
            }
            if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                if (array.length > 3)
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.listObjectives(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                if (array.length < 3)
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.addObjective(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                if (array.length != 3)
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.deleteObjective(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                if (array.length != 3)
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.resetScores(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                // Joining a team needs a team name and at least one holder. A player sender may
                // give only the team name, which makes 3 arguments, and joins the team itself.
                if (array.length < 4 && (array.length != 3 || !(sender instanceof PlayerEntity)))
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.clearScores(sender, array, 2);
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
            {
                // Leaving teams needs at least one holder unless the sender is a player.
                if (array.length < 3 && !(sender instanceof PlayerEntity))
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.enableTriggers(sender, array, 2);
            }
            else
            {
                if (!array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(MouseFilter.H(""))))
                {
                    throw new SyntaxException(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
                }
                // Four arguments reach modifyObjective's value-listing error; five apply the
                // option.
                if (array.length != 4 && array.length != 5)
                {
                    throw new SyntaxException(ChunkPrimer.H(PlayerControllerMP.H("")));
                }
                this.modifyObjective(sender, array, 2);
            }
        }
    }
    
    /**
     * Resets one holder's scores. With an objective argument, only that objective's score is
     * reset; otherwise resetScores receives null as the criteria. execute passes 3 or 4 arguments,
     * so the objective is present exactly when there are 4.
     */
    protected void setEntityObjective(final CommandSender sender, final String[] array, int n) throws CommandException2
    {
        final Scoreboard scoreboard = this.getScoreboard();
        final String entityName = this.getEntityName(sender, array[n++]);
        if (array.length > n)
        {
            final ScoreCriteria criteria = this.getCriteria(array[n++], false);
            scoreboard.resetScores(entityName, criteria);
            this.notifyOperators(sender, this, ChunkPrimer.H(PlayerControllerMP.H("")), criteria.getName(), entityName);
        }
        else
        {
            scoreboard.resetScores(entityName, null);
            this.notifyOperators(sender, this, NBTUtil2.xorDecodeEven(MouseFilter.H("")), entityName);
        }
    }
    
    /**
     * Creates an objective from a name at n and a type word looked up in IScoreCriteria.INSTANCES,
     * with an optional display name from the remaining arguments. The type lookup runs before the
     * name checks, so an unknown type is reported even when the name is also invalid. The map
     * lookup uses the type word exactly as typed, while subcommand words are compared ignoring
     * case.
     */
    protected void addObjectiveWithCriteria(final CommandSender sender, final String[] array, int n) throws CommandException2
    {
        final String s = array[n++];
        final String s2 = array[n++];
        final Scoreboard scoreboard = this.getScoreboard();
        final IScoreCriteria scoreCriteria;
        if ((scoreCriteria = (IScoreCriteria) IScoreCriteria.INSTANCES.get(s2)) == null)
        {
            throw new SyntaxException(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), s2);
        }
        // This checks for an existing objective, not a team, so an objective and a team may share
        // a name.
        if (scoreboard.getObjective(s) != null)
        {
            throw new CommandException2(ChunkPrimer.H(MouseFilter.H("")), s);
        }
        if (s.length() > 16)
        {
            throw new NumberInvalidException(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), s, 16);
        }
        if (s.length() == 0)
        {
            throw new SyntaxException(ChunkPrimer.H(MouseFilter.H("")));
        }
        // Same display-name rule as team creation: at most 32 characters of unformatted text, and
        // an empty result skips setDisplayName.
        if (array.length > n)
        {
            final String unformattedTextForChat;
            if ((unformattedTextForChat = this.buildChatComponentFrom(sender, array, n).getUnformattedTextForChat()).length() > 32)
            {
                throw new NumberInvalidException(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), unformattedTextForChat, 32);
            }
            if (unformattedTextForChat.length() > 0)
            {
                scoreboard.addObjective(s, scoreCriteria).setDisplayName(unformattedTextForChat);
            }
            else
            {
                scoreboard.addObjective(s, scoreCriteria);
            }
        }
        else
        {
            scoreboard.addObjective(s, scoreCriteria);
        }
        this.notifyOperators(sender, this, ChunkPrimer.H(MouseFilter.H("")), s);
    }
    
    /**
     * Assigns an objective to a numeric slot from Scoreboard.getSlotForName, or assigns null when
     * only the slot is given. The objective is resolved before the slot is checked, so with four
     * arguments an unknown objective is reported even when the slot name is also bad.
     */
    protected void setDisplaySlot(final CommandSender sender, final String[] array, int n) throws CommandException2
    {
        final Scoreboard scoreboard = this.getScoreboard();
        final String s = array[n++];
        int slot = Scoreboard.getSlotForName(s);
        ScoreCriteria criteria = null;
        if (array.length == 4)
        {
            criteria = this.getCriteria(array[n], false);
        }
        // A negative slot number means getSlotForName did not recognise the name.
        if (slot < 0)
        {
            throw new CommandException2(ChunkPrimer.H(PlayerControllerMP.H("")), s);
        }
        scoreboard.setDisplaySlot(slot, criteria);
        // The notification message depends on whether an objective was assigned or the slot was
        // given null.
        if (criteria != null)
        {
            this.notifyOperators(sender, this, NBTUtil2.xorDecodeEven(MouseFilter.H("")), Scoreboard.getSlotName(slot), criteria.getName());
        }
        else
        {
            this.notifyOperators(sender, this, ChunkPrimer.H(PlayerControllerMP.H("")), Scoreboard.getSlotName(slot));
        }
    }
    
    /**
     * Offers completions for the last element of array, the argument being typed, so array.length
     * is one more than the index being completed. Each branch follows the layout execute reads:
     * fixed word lists, objective names filtered by writability, score holders, team names, or
     * values the team options accept. Null is returned when no rule covers the current position.
     */
    @Override
    public List addTabCompletionOptions(final CommandSender sender, final String[] array, final BlockPos2 blockPos2)
    {
        if (array.length == 1)
        {
            return this.getCompletionsVarargs(array, ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")));
        }
        if (array[0].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
        {
            if (array.length == 2)
            {
                return this.getCompletionsVarargs(array, ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")));
            }
            if (array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
            {
                if (array.length == 4)
                {
                    // Position 4 completes the type word from every key of
                    // IScoreCriteria.INSTANCES.
                    return this.getCompletions(array, IScoreCriteria.INSTANCES.keySet());
                }
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
            {
                if (array.length == 3)
                {
                    return this.getCompletions(array, this.getCriteriaNames(false));
                }
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
            {
                if (array.length == 3)
                {
                    return this.getCompletions(array, Scoreboard.getSlotNames());
                }
                if (array.length == 4)
                {
                    // The slot branch offers every objective, because setDisplaySlot resolves its
                    // objective with rejectReadOnly false.
                    return this.getCompletions(array, this.getCriteriaNames(false));
                }
            }
        }
        else if (array[0].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
        {
            if (array.length == 2)
            {
                return this.getCompletionsVarargs(array, ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")));
            }
            if (array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))) || array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")))
                    || array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H("")))
                    || array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
            {
                if (array.length == 3)
                {
                    return this.getCompletions(array, MinecraftServer.M().I());
                }
                if (array.length == 4)
                {
                    // These four words offer only writable objectives at position 4, the same
                    // filter getCriteria applies when rejectReadOnly is true.
                    return this.getCompletions(array, this.getCriteriaNames(true));
                }
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
            {
                if (array.length == 3)
                {
                    return this.getCompletions(array, MinecraftServer.M().I());
                }
                if (array.length == 4)
                {
                    // For this word, position 4 offers only objectives of type TRIGGER.
                    return this.getCompletions(array, this.getTriggerNames());
                }
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")))
                    || array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
            {
                // Position 3 offers tracked score holders. Position 4 offers objectives only for
                // the first of the two words; the second gets nothing there.
                if (array.length != 3)
                {
                    if (array.length == 4 && array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
                    {
                        return this.getCompletions(array, this.getCriteriaNames(false));
                    }
                }
                else
                {
                    return this.getCompletions(array, this.getScoreboard().getScoreHolders());
                }
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
            {
                if (array.length == 3)
                {
                    return this.getCompletions(array, this.getScoreboard().getScoreHolders());
                }
                if (array.length == 4)
                {
                    return this.getCompletions(array, this.getCriteriaNames(true));
                }
                // Positions 5 to 7 follow operatePlayerScores: operator word, then source holder
                // and source objective, with the source objective not restricted to writable ones.
                if (array.length == 5)
                {
                    return this.getCompletionsVarargs(array, new String[] { NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")),
                            NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")),
                            NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")),
                            NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")),
                            NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))});
                }
                if (array.length == 6)
                {
                    return this.getCompletions(array, MinecraftServer.M().I());
                }
                if (array.length == 7)
                {
                    return this.getCompletions(array, this.getCriteriaNames(false));
                }
            }
        }
        else if (array[0].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
        {
            if (array.length == 2)
            {
                return this.getCompletionsVarargs(array, new String[] {
                        NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")),
                        NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")),
                        NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")),
                        NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")) });
            }
            if (array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
            {
                if (array.length == 3)
                {
                    return this.getCompletions(array, this.getScoreboard().getTeamNames());
                }
                if (array.length >= 4)
                {
                    // Every position from 4 onward offers the same list, because any number of
                    // holders may follow the team name.
                    return this.getCompletions(array, MinecraftServer.M().I());
                }
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
            {
                return this.getCompletions(array, MinecraftServer.M().I());
            }
            else if (array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))) || array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")))
                    || array[1].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))))
            {
                if (array.length == 3)
                {
                    return this.getCompletions(array, this.getScoreboard().getTeamNames());
                }
            }
            else if (array[1].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
            {
                if (array.length == 3)
                {
                    return this.getCompletions(array, this.getScoreboard().getTeamNames());
                }
                if (array.length == 4)
                {
                    return this.getCompletionsVarargs(array, new String[] { ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), ChunkPrimer.H(MouseFilter.H("")) });
                }
                if (array.length == 5)
                {
                    // At position 5 the offered values depend on the option word at index 3:
                    // colour values, RenderType names or the two literal words, matching what
                    // modifyObjective checks.
                    if (array[3].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
                    {
                        return this.getCompletionsVarargs(array, ScoreComparison.getValidValues(true, false));
                    }
                    if (array[3].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))) || array[3].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
                    {
                        return this.getCompletionsVarargs(array, RenderType.getNames());
                    }
                    if (array[3].equalsIgnoreCase(ChunkPrimer.H(MouseFilter.H(""))) || array[3].equalsIgnoreCase(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
                    {
                        return this.getCompletionsVarargs(array, new String[] { ChunkPrimer.H(MouseFilter.H("")), NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")) });
                    }
                }
            }
        }
        // Null means no completion rule applied, including unknown first words and positions
        // beyond a subcommand's arguments.
        return null;
    }
    
    /**
     * Looked up again on every call instead of being stored in a field. Each handler calls it at
     * its start.
     */
    protected Scoreboard getScoreboard()
    {
        return MinecraftServer.M().a(0).H_19();
    }
    
    /**
     * With a team argument, prints the count and then the joined member names of that team.
     * Without one, prints a line for each team with its name, display name and member count. In
     * both cases QUERY_RESULT is set to the count before the emptiness check, so an empty result
     * records zero and then throws.
     */
    protected void listObjectives(final CommandSender sender, final String[] array, final int n) throws CommandException2
    {
        final Scoreboard scoreboard = this.getScoreboard();
        if (array.length > n)
        {
            final ScoreObjective2 objective;
            if ((objective = this.getObjective(array[n])) == null)
            {
                return;
            }
            final Collection members;
            sender.setCommandStat(CommandResultType.QUERY_RESULT, (members = objective.getMembers()).size());
            if (members.size() > 0)
            {
                final FormattedComponent header;
                (header = new FormattedComponent(NBTUtil2.xorDecodeEven(MouseFilter.H("")), members.size(), objective.getName())).getStyle().setColor(ScoreComparison.DARK_GREEN);
                sender.addChatMessage(header);
                sender.addChatMessage(new ConstantTextValue(this.joinObjects(members.toArray())));
            }
            else
            {
                throw new CommandException2(ChunkPrimer.H(PlayerControllerMP.H("")), objective.getName());
            }
            return;
        }
        final Collection teams;
        sender.setCommandStat(CommandResultType.QUERY_RESULT, (teams = scoreboard.getTeams()).size());
        if (teams.size() > 0)
        {
            final FormattedComponent header;
            (header = new FormattedComponent(NBTUtil2.xorDecodeEven(MouseFilter.H("")), teams.size())).getStyle().setColor(ScoreComparison.DARK_GREEN);
            sender.addChatMessage(header);
            for (final Object team : teams)
            {
                final ScoreObjective2 scoreObjective2 = (ScoreObjective2) team;
                sender.addChatMessage(new FormattedComponent(ChunkPrimer.H(PlayerControllerMP.H("")), scoreObjective2.getName(), scoreObjective2.getDisplayName(), scoreObjective2.getMembers().size()));
            }
        }
        else
        {
            throw new CommandException2(NBTUtil2.xorDecodeEven(MouseFilter.H("")));
        }
    }
    
    /**
     * Unlocks a holder's score in a trigger objective. The holder goes through
     * getEntityNameOrInput, not getEntityName. Any objective type other than TRIGGER is refused
     * before a score is fetched, and the notification names both the objective and the holder.
     */
    protected void enablePlayerTrigger(final CommandSender sender, final String[] array, int n) throws CommandException2
    {
        final Scoreboard scoreboard = this.getScoreboard();
        final String entityNameOrInput = this.getEntityNameOrInput(sender, array[n++]);
        final ScoreCriteria criteria;
        if ((criteria = this.getCriteria(array[n], false)).getType() != IScoreCriteria.TRIGGER)
        {
            throw new CommandException2(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), criteria.getName());
        }
        scoreboard.getOrCreateScore(entityNameOrInput, criteria).setLocked(false);
        this.notifyOperators(sender, this, ChunkPrimer.H(MouseFilter.H("")), criteria.getName(), entityNameOrInput);
    }
        
    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }
    
    // Re-runs the command once for every tracked score holder in place of the single marked username argument.
    private boolean runForEachPlayer(final CommandSender sender, final String[] array)
    {
        try
        {
            // n2 holds the marked index and stays -1 until one is found.
            int n2 = -1;
            for (int i = 0; i < array.length; ++i)
            {
                if (this.isUsernameIndex(array, i) && ChunkPrimer.H("").equals(array[i]))
                {
                    // A second marked position throws, so at most one argument is expanded per
                    // command.
                    if (n2 >= 0)
                    {
                        throw new CommandException2(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")));
                    }
                    n2 = i;
                }
            }
            if (n2 < 0)
            {
                return false;
            }
            // The holders are copied into a new list before the loop, so the iteration runs over a
            // snapshot taken before any inner execute runs.
            final List<String> holders = Lists.newArrayList(this.getScoreboard().getScoreHolders());
            final String s = array[n2];
            final List<String> succeeded = Lists.newArrayList();
            for (final String s2 : holders)
            {
                // The array is changed in place and execute is re-entered with it. On that inner
                // call no position holds the marker unless the holder name itself equals it, so
                // the recursion stops after one level.
                array[n2] = s2;
                try
                {
                    this.execute(sender, array);
                    succeeded.add(s2);
                }
                catch (CommandException2 ex)
                {
                    final FormattedComponent message;
                    (message = new FormattedComponent(ex.getMessage(), ex.getErrorObjects())).getStyle().setColor(ScoreComparison.RED);
                    sender.addChatMessage(message);
                }
            }
            // Putting the marker back restores the caller's array once the loop finishes.
            array[n2] = s;
            sender.setCommandStat(CommandResultType.AFFECTED_ENTITIES, succeeded.size());
            // Zero successes, including the case where there are no holders at all, ends in a
            // syntax error after the stat has been set to 0.
            if (succeeded.size() == 0)
            {
                throw new SyntaxException(ChunkPrimer.H(MouseFilter.H("")));
            }
            return true;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Resolves an objective by name and never returns null. An unknown name throws, and with
     * rejectReadOnly true an objective whose type reports isReadOnly also throws. modifyScore and
     * the target of operatePlayerScores pass true; every other caller passes false.
     */
    protected ScoreCriteria getCriteria(final String s, final boolean rejectReadOnly) throws CommandException2
    {
        final ScoreCriteria objective;
        if ((objective = this.getScoreboard().getObjective(s)) == null)
        {
            throw new CommandException2(ChunkPrimer.H(PlayerControllerMP.H("")), s);
        }
        if (rejectReadOnly && objective.getType().isReadOnly())
        {
            throw new CommandException2(NBTUtil2.xorDecodeEven(MouseFilter.H("")), s);
        }
        return objective;
    }
    
    /**
     * With writableOnly true, objectives whose type is read-only are skipped. With false, every
     * objective name is returned in the scoreboard's iteration order.
     */
    protected List getCriteriaNames(final boolean writableOnly)
    {
        final Collection objectives = this.getScoreboard().getObjectives();
        final List newArrayList = Lists.newArrayList();
        for (final Object object : objectives)
        {
            final ScoreCriteria scoreCriteria = (ScoreCriteria) object;
            if (writableOnly && scoreCriteria.getType().isReadOnly())
            {
                continue;
            }
            newArrayList.add(scoreCriteria.getName());
        }
        return newArrayList;
    }
    
    /**
     * Combines a source score into a target score according to an operator word. Operators are
     * matched with equals, which is case-sensitive, unlike the subcommand words. The target
     * objective must be writable. The source objective may be read-only, but the source holder
     * must already have a score there. The arithmetic is plain int arithmetic, so results wrap on
     * overflow: 2147483647 plus 1 gives -2147483648.
     */
    protected void operatePlayerScores(final CommandSender sender, final String[] array, int n) throws CommandException2
    {
        final Scoreboard scoreboard = this.getScoreboard();
        final String entityName = this.getEntityName(sender, array[n++]);
        final ScoreCriteria criteria = this.getCriteria(array[n++], true);
        final String s = array[n++];
        final String entityName2 = this.getEntityName(sender, array[n++]);
        final ScoreCriteria criteria2 = this.getCriteria(array[n], false);
        final Score target = scoreboard.getOrCreateScore(entityName, criteria);
        // The source check runs after the target score has been fetched but before any value is
        // written.
        if (!scoreboard.hasScore(entityName2, criteria2))
        {
            throw new CommandException2(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), criteria2.getName(), entityName2);
        }
        final Score source = scoreboard.getOrCreateScore(entityName2, criteria2);
        if (s.equals(ChunkPrimer.H(MouseFilter.H(""))))
        {
            target.setValue(target.getValue() + source.getValue());
        }
        else if (s.equals(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
        {
            target.setValue(target.getValue() - source.getValue());
        }
        else if (s.equals(ChunkPrimer.H(MouseFilter.H(""))))
        {
            target.setValue(target.getValue() * source.getValue());
        }
        else if (s.equals(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
        {
            // Division and remainder leave the target unchanged when the source is 0, instead of
            // throwing ArithmeticException. Java truncates toward zero: a target of -7 with a
            // source of 2 becomes -3 by division and -1 by remainder.
            if (source.getValue() != 0)
            {
                target.setValue(target.getValue() / source.getValue());
            }
        }
        else if (s.equals(ChunkPrimer.H(MouseFilter.H(""))))
        {
            if (source.getValue() != 0)
            {
                target.setValue(target.getValue() % source.getValue());
            }
        }
        else if (s.equals(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
        {
            target.setValue(source.getValue());
        }
        else if (s.equals(ChunkPrimer.H(MouseFilter.H(""))))
        {
            target.setValue(Math.min(target.getValue(), source.getValue()));
        }
        else if (s.equals(NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""))))
        {
            target.setValue(Math.max(target.getValue(), source.getValue()));
        }
        else
        {
            // An operator matching none of the words throws with the operator as its argument. The
            // last accepted word swaps the two values.
            if (!s.equals(ChunkPrimer.H(MouseFilter.H(""))))
            {
                throw new CommandException2(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), new Object[] { s });
            }
            // The old target value is saved first so it can be written into the source after the
            // target takes the source's value. For example, target 3 and source 8 become 8 and 3.
            final int previous = target.getValue();
            target.setValue(source.getValue());
            source.setValue(previous);
        }
        // The notification carries no arguments, so it does not say which operator ran or what the
        // result was.
        this.notifyOperators(sender, this, ChunkPrimer.H(MouseFilter.H("")));
    }
    
    @Override
    public String getCommandName()
    {
        return ChunkPrimer.H(PlayerControllerMP.H(""));
    }
    
    /**
     * Removes the team named at index n through removeTeam and notifies with the team's own name,
     * not the raw argument.
     */
    protected void deleteObjective(final CommandSender sender, final String[] array, final int n) throws CommandException2
    {
        final Scoreboard scoreboard = this.getScoreboard();
        final ScoreObjective2 objective;
        if ((objective = this.getObjective(array[n])) == null)
        {
            return;
        }
        scoreboard.removeTeam(objective);
        this.notifyOperators(sender, this, NBTUtil2.xorDecodeEven(MouseFilter.H("")), objective.getName());
    }
    
    /**
     * Prints a header with the objective count, then one line per objective with its name, display
     * name and type name. With no objectives it throws instead of printing an empty header.
     */
    protected void listCriteria(final CommandSender sender) throws CommandException2
    {
        final Collection objectives;
        if ((objectives = this.getScoreboard().getObjectives()).size() > 0)
        {
            final FormattedComponent header;
            (header = new FormattedComponent(ChunkPrimer.H(PlayerControllerMP.H("")), objectives.size())).getStyle().setColor(ScoreComparison.DARK_GREEN);
            sender.addChatMessage(header);
            for (final Object object : objectives)
            {
                final ScoreCriteria scoreCriteria = (ScoreCriteria) object;
                sender.addChatMessage(new FormattedComponent(NBTUtil2.xorDecodeEven(MouseFilter.H("")), scoreCriteria.getName(), scoreCriteria.getDisplayName(), scoreCriteria.getType().getName()));
            }
        }
        else
        {
            throw new CommandException2(ChunkPrimer.H(PlayerControllerMP.H("")));
        }
    }
    
    /**
     * With a holder argument, prints each of that holder's scores with its value, the objective's
     * display name and the objective's name. Without one, prints every tracked holder joined on a
     * single line. In both cases QUERY_RESULT is set to the count before the emptiness check.
     */
    protected void listPlayerScores(final CommandSender sender, final String[] array, final int n) throws CommandException2
    {
        final Scoreboard scoreboard = this.getScoreboard();
        if (array.length > n)
        {
            final String entityName = this.getEntityName(sender, array[n]);
            final Map scores;
            sender.setCommandStat(CommandResultType.QUERY_RESULT, (scores = scoreboard.getScores(entityName)).size());
            if (scores.size() > 0)
            {
                final FormattedComponent header;
                (header = new FormattedComponent(ChunkPrimer.H(MouseFilter.H("")), scores.size(), entityName)).getStyle().setColor(ScoreComparison.DARK_GREEN);
                sender.addChatMessage(header);
                for (final Object value : scores.values())
                {
                    final Score score = (Score) value;
                    sender.addChatMessage(new FormattedComponent(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), score.getValue(), score.getCriteria().getDisplayName(), score.getCriteria().getName()));
                }
            }
            else
            {
                throw new CommandException2(ChunkPrimer.H(MouseFilter.H("")), entityName);
            }
            return;
        }
        final Collection holders;
        sender.setCommandStat(CommandResultType.QUERY_RESULT, (holders = scoreboard.getScoreHolders()).size());
        if (holders.size() > 0)
        {
            final FormattedComponent header;
            (header = new FormattedComponent(NBTUtil2.xorDecodeEven(PlayerControllerMP.H("")), holders.size())).getStyle().setColor(ScoreComparison.DARK_GREEN);
            sender.addChatMessage(header);
            sender.addChatMessage(new ConstantTextValue(this.joinObjects(holders.toArray())));
        }
        else
        {
            throw new CommandException2(ChunkPrimer.H(MouseFilter.H("")));
        }
    }
    
    @Override
    public String getCommandUsage(final CommandSender sender)
    {
        return NBTUtil2.xorDecodeEven(PlayerControllerMP.H(""));
    }
    
    /**
     * Resolves a team by name. An unknown name throws, so callers always receive a non-null team.
     */
    protected ScoreObjective2 getObjective(final String s) throws CommandException2
    {
        final ScoreObjective2 team;
        if ((team = this.getScoreboard().getTeam(s)) == null)
        {
            throw new CommandException2(ChunkPrimer.H(MouseFilter.H("")), s);
        }
        return team;
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(thrown) to end a branch.
        throw (T) thrown;
    }
}
