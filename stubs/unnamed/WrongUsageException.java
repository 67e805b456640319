// Stand-in for the host game's wrong-usage error of a command (a syntax error whose message is the usage key).
package unnamed;

public class WrongUsageException extends ClickGuiException {
    public WrongUsageException(String message, Object... args) {
        super(message, args);
    }
}
