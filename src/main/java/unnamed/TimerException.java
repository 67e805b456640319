/*
 * Command exception with a forwarding constructor and a no-argument one whose message comes from
 * two chained helper calls.
 */
package unnamed;

import com.pelroza.client.dev.Protection;
import com.pelroza.client.dev.utils.Timer;

public class TimerException extends CommandException2 {
   public TimerException() {
      this(Timer.xorStringA(Protection.scrambleString("")));
   }

   public TimerException(String message, Object... args) {
      super(message, args);
   }
}
