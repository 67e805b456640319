/*
 * Command exception that either forwards a message with arguments or builds a fixed message from
 * two helper decoding calls.
 */
package unnamed;

import net.minecraft.util.ChatComponentTranslationFormatException;

public class ChatFormatException extends CommandException2 {
   public ChatFormatException(String message, Object... args) {
      super(message, args);
   }

   public ChatFormatException() {
      this(RenderTarget.decodeStringB(ChatComponentTranslationFormatException.e("")));
   }
}
