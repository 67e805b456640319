/*
 * When called, returns the entity's name, read at call time rather than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

class StatusCallable2 implements Callable {
   final Entity2 entity;

   public String getStatus() {
      return this.entity.getName();
   }

   @Override
   public Object call() {
      return this.getStatus();
   }

   StatusCallable2(Entity2 entity) {
      this.entity = entity;
   }
}
