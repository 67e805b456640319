/*
 * Exception with two constructors: pass-through message and arguments, or a fixed message from
 * chained decoding helpers.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.Panel;

public class ClickGuiException extends CommandException2 {
   public ClickGuiException() {
      this(Panel.xorDecodeA(ChunkPrimer2.decodeForward("")));
   }

   public ClickGuiException(String message, Object... args) {
      super(message, args);
   }
}
