// Stand-in for the host game's invalid-number error of a command: its message key and the values it names.
package unnamed;

public class NumberInvalidException extends CommandException2 {
    public NumberInvalidException() {
        this(CommandException2.xorDecodeA(""));
    }

    public NumberInvalidException(String message, Object... args) {
        super(message, args);
    }
}
