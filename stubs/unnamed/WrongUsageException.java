// Stand-in for the host game's wrong-usage error of a command: its message is the usage key.
package unnamed;

public class WrongUsageException extends CommandException2 {
    public WrongUsageException(String message, Object... args) {
        super(message, args);
    }
}
