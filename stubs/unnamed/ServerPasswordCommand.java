// Stand-in for one of the host game's server commands that the command registry registers: it has a name and usage and does nothing when run.
package unnamed;

public class ServerPasswordCommand extends CommandBase {
    @Override
    public String getCommandName() {
        return CommandException2.xorDecodeA("");
    }

    @Override
    public String getCommandUsage(CommandSender sender) {
        return CommandException2.xorDecodeB("");
    }

    @Override
    public void execute(CommandSender sender, String[] args) throws CommandException2 {
    }
}
