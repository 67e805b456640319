/*
 * Keeps a registry of commands keyed by name and alias, and uses it to run typed command lines and
 * to suggest completions. registerCommand fills both the lookup map and the set of distinct
 * commands. findEntries and getEntryIndex read the map, while getEntriesFor reads the set, so a
 * command with aliases is listed once. getEntryIndex parses the line, checks the sender's
 * permission, and expands one multi-entity selector into one run per matched entity. Each run goes
 * through tryExecute, which turns exceptions into red chat messages and reports success as a
 * boolean.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import wellevia.common.SMCVersion;

public class CommandRegistry implements EntityRegistry {
	   private static final Logger logger = LogManager.getLogger();
	    /**
	     * Maps every name and alias to its command; a key written later can replace an earlier
	     * one, as registerCommand decides.
	     */
	    private final Map<String, ICommand> commands = Maps.newHashMap();
	    /**
	     * Holds each registered command once, however many aliases it has.
	     */
	    private final Set<ICommand> commandSet = Sets.newHashSet();

	    /**
	     * Returns the map of command names and aliases to their commands.
	     */
	    @Override
	    public Map getEntryMap()
	    {
	        return this.commands;
	    }

	    /**
	     * Returns the command names matching the partial input, or the tab completions of the named command.
	     */
	    @Override
	    public List findEntries(CommandSender sender, String input, BlockPos2 pos)
	    {
	        // The -1 limit keeps trailing empty tokens, so a line ending in the separator gives a
	        // second, empty token and switches from name completion to argument completion for
	        // that command.
	        String[] astring = input.split(PathPoint2.unscrambleA(""), -1);
	        String s = astring[0];

	        if (astring.length == 1)
	        {
	            List<String> list = Lists.<String>newArrayList();

	            // Names and aliases are both offered, in HashMap order, so the returned list has
	            // no defined order.
	            for (Map.Entry<String, ICommand> entry : this.commands.entrySet())
	            {
	                if (CommandBase.startsWithIgnoreCase(s, (String)entry.getKey()) && ((ICommand)entry.getValue()).canCommandSenderUseCommand(sender))
	                {
	                    list.add((String)entry.getKey());
	                }
	            }

	            return list;
	        }
	        else
	        {
	            if (astring.length > 1)
	            {
	                ICommand icommand = (ICommand)this.commands.get(s);

	                if (icommand != null && icommand.canCommandSenderUseCommand(sender))
	                {
	                    // The command receives only its arguments, with the command name dropped.
	                    return icommand.addTabCompletionOptions(sender, dropFirst(astring), pos);
	                }
	            }

	            // Returns null, not an empty list, when the name is unknown or the sender may not
	            // use it.
	            return null;
	        }
	    }

	    /**
	     * Returns the index of the first argument that is a username position holding a multi-entity selector, or -1
	     */
	   private int findSelectorIndex(ICommand command, String[] args)
	    {
	        if (command == null)
	        {
	            return -1;
	        }
	        else
	        {
	            for (int i = 0; i < args.length; ++i)
	            {
	                // Only the first qualifying argument is reported, so a line with two selectors
	                // expands just one of them.
	                if (command.isUsernameIndex(args, i) && SelectorParser.isUnlimited(args[i]))
	                {
	                    return i;
	                }
	            }

	            return -1;
	        }
	    }

	    public ICommand registerCommand(ICommand command)
	    {
	        // The primary name always takes its key, replacing any command or alias stored under
	        // it.
	        this.commands.put(command.getName(), command);
	        this.commandSet.add(command);

	        for (Object alias : command.getAliases())
	        {
	            String s = (String)alias;
	            ICommand icommand = (ICommand)this.commands.get(s);

	            // An alias is stored unless its key already belongs to a command by primary name:
	            // after a command named "b" exists, a new command's alias "b" is skipped, but an
	            // alias "b" of some other command is overwritten.
	            if (icommand == null || !icommand.getName().equals(s))
	            {
	                this.commands.put(s, command);
	            }
	        }

	        return command;
	    }

	    protected boolean tryExecute(CommandSender sender, String[] args, ICommand parCm, String parS)
	    {
	        try
	        {
	            // Any exception ends this run with a false result; the three handlers differ only
	            // in the message sent and in logging.
	            parCm.execute(sender, args);
	            return true;
	        }
	        catch (SyntaxException dp)
	        {
	            // Syntax errors show their own message and arguments nested inside a prefixed
	            // component.
	            FormattedComponent hz1 = new FormattedComponent(Village2.decryptStringA(SMCVersion.e("")), new FormattedComponent(dp.getMessage(), dp.getArgs()));
	            hz1.getStyle().setColor(ScoreComparison.RED);
	            sender.addChatMessage(hz1);
	        }
	        catch (CommandException2 di)
	        {
	            FormattedComponent hz2 = new FormattedComponent(di.getMessage(), di.getArgs());
	            hz2.getStyle().setColor(ScoreComparison.RED);
	            sender.addChatMessage(hz2);
	        }
	        catch (Throwable e)
	        {
	            // Unexpected failures show a fixed message to the sender and log the full input
	            // line with the stack trace.
	            FormattedComponent hz = new FormattedComponent(PathPoint2.unscrambleA(SpawnerLogic.decodeString("")));
	            hz.getStyle().setColor(ScoreComparison.RED);
	            sender.addChatMessage(hz);
	            logger.error(new StringBuilder().append(Village2.decryptStringA(SMCVersion.e(""))).append(parS).append(PathPoint2.unscrambleA(SpawnerLogic.decodeString(""))).toString(), e);
	        }

	        return false;
	    }

	    /**
	     * Executes the given command line and returns how many executions succeeded.
	     */
	    @Override
	    public int getEntryIndex(CommandSender sender, String input)
	    {
	        input = input.trim();

	        // After trimming, one leading character is removed when the line starts with the
	        // decoded prefix.
	        if (input.startsWith(Village2.decryptStringA(SMCVersion.e(""))))
	        {
	            input = input.substring(1);
	        }

	        // Without a limit, split drops trailing empty tokens, so extra separators at the end
	        // add no empty arguments.
	        String[] astring = input.split(PathPoint2.unscrambleA(""));
	        String s = astring[0];
	        // astring is now a new array of arguments only, so the in-place substitution below
	        // touches no caller's array.
	        astring = dropFirst(astring);
	        ICommand icommand = (ICommand)this.commands.get(s);
	        // This runs before the null check; findSelectorIndex returns -1 for a null command.
	        int i = this.findSelectorIndex(icommand, astring);
	        int j = 0;

	        if (icommand == null)
	        {
	            FormattedComponent hz2 = new FormattedComponent(Village2.decryptStringA(SpawnerLogic.decodeString("")));
	            hz2.getStyle().setColor(ScoreComparison.RED);
	            sender.addChatMessage(hz2);
	        }
	        else if (icommand.canCommandSenderUseCommand(sender))
	        {
	            // With a selector, the command runs once per matched entity, with the selector
	            // token replaced by that entity's unique id string. For example, 3 matches with 2
	            // successful runs record 3 affected entities and return 2; zero matches run
	            // nothing and return 0.
	            if (i > -1)
	            {
	                List<Entity2> list = SelectorParser.select(sender, astring[i], Entity2.class);
	                String s1 = astring[i];
	                sender.setCommandStat(CommandResultType.AFFECTED_ENTITIES, list.size());

	                for (Entity2 entity : list)
	                {
	                    astring[i] = entity.getUniqueIdString().toString();

	                    if (this.tryExecute(sender, astring, icommand, input))
	                    {
	                        ++j;
	                    }
	                }

	                // Puts the selector token back once every entity has had its run.
	                astring[i] = s1;
	            }
	            else
	            {
	                sender.setCommandStat(CommandResultType.AFFECTED_ENTITIES, 1);

	                if (this.tryExecute(sender, astring, icommand, input))
	                {
	                    ++j;
	                }
	            }
	        }
	        else
	        {
	            FormattedComponent hz1 = new FormattedComponent(PathPoint2.unscrambleA(SMCVersion.e("")));
	            hz1.getStyle().setColor(ScoreComparison.RED);
	            sender.addChatMessage(hz1);
	        }

	        // Recorded in every branch, so an unknown or forbidden command records 0.
	        sender.setCommandStat(CommandResultType.SUCCESS_COUNT, j);
	        return j;
	    }

	    /**
	     * Returns a copy of the array without its first element.
	     */
	    private static String[] dropFirst(String[] arr)
	    {
	        // A one-element array gives an empty result, as for a command line with no arguments.
	        String[] astring = new String[arr.length - 1];
	        System.arraycopy(arr, 1, astring, 0, arr.length - 1);
	        return astring;
	    }

	    /**
	     * Returns all commands which can be used by the sender.
	     */
	    @Override
	    public List getEntriesFor(CommandSender sender)
	    {
	        List<ICommand> list = Lists.<ICommand>newArrayList();

	        // Walks the set rather than the map, so no command is listed once per alias.
	        for (ICommand icommand : this.commandSet)
	        {
	            if (icommand.canCommandSenderUseCommand(sender))
	            {
	                list.add(icommand);
	            }
	        }

	        return list;
	    }
}
