// Stand-in for the host game's syntax error of a command: its message key and the values it names.
package unnamed;

public class SyntaxException extends CommandException2 {
    public SyntaxException() {
        this(CommandException2.xorDecodeA(""));
    }

    public SyntaxException(String message, Object... args) {
        super(message, args);
    }
}
