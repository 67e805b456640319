/*
 * Wraps a CommandBlockLogic as a Callable returning its current command, which trigger attaches as
 * a lazy crash-report detail.
 */
package unnamed;

import java.util.concurrent.Callable;

class CommandSupplier implements Callable<String> {

   final CommandBlockLogic logic;

   CommandSupplier(CommandBlockLogic logic) {
      this.logic = logic;
   }

   public String getCommand() {
      return this.logic.getCommand();
   }

   @Override
   public String call() {
      return this.getCommand();
   }

}
