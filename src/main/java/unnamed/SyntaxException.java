/*
 * ClickGuiException subtype that only forwards a message and format arguments.
 */
package unnamed;

public class SyntaxException extends ClickGuiException {
   public SyntaxException(String message, Object... args) {
      super(message, args);
   }
}
