/*
 * Receives a command's message, with flags and format arguments, for a given sender.
 */
package unnamed;

public interface MessageLogger {
   void logMessage(CommandSender sender, ICommand command, int flags, String message, Object... args);
}
