/*
 * Exception that either forwards a message and arguments or builds a fixed message through two
 * helper calls.
 */
package unnamed;

public class SimpleCommandException extends CommandException2 {
   public SimpleCommandException() {
      this(ServerPlayers.decryptXorAlt(VertexBuffer.decodeStringA("")));
   }

   public SimpleCommandException(String message, Object... args) {
      super(message, args);
   }
}
