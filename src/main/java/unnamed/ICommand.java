/*
 * Contract for a command: its name, usage text, aliases, an execute step that may throw
 * CommandException2, a permission check, tab completions, and which argument index holds a
 * username.
 */
package unnamed;

import java.util.List;

public interface ICommand extends Comparable
{
    String getName();

    String getUsage(CommandSender sender);

    List getAliases();

    void execute(CommandSender sender, String[] args) throws CommandException2;

    boolean canCommandSenderUseCommand(CommandSender sender);

    List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos);

    boolean isUsernameIndex(String[] args, int index);
}
