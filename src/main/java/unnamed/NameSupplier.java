/*
 * Wraps a CommandBlockLogic as a Callable returning its current name, used by trigger as a lazy
 * crash-report detail.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameSupplier implements Callable<String> {

   final CommandBlockLogic logic;


   NameSupplier(CommandBlockLogic logic) {
      this.logic = logic;
   }

   public String getName() {
      return this.logic.getName();
   }

   @Override
   public String call() {
      return this.getName();
   }

}
