/*
 * When called, reads the entity's data field and returns its toString text.
 */
package unnamed;

import java.util.concurrent.Callable;

class DataCallable implements Callable {
   final Entity2 entity;

   @Override
   public Object call() {
      return this.getDataString();
   }

   DataCallable(Entity2 entity) {
      this.entity = entity;
   }

   public String getDataString() {
      return this.entity.entityData.toString();
   }
}
