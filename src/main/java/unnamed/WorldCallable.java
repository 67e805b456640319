/*
 * When called, reads the entity's world data field and returns its toString text.
 */
package unnamed;

import java.util.concurrent.Callable;

class WorldCallable implements Callable {
   final Entity2 entity;

   WorldCallable(Entity2 entity) {
      this.entity = entity;
   }

   @Override
   public Object call() {
      return this.getWorldString();
   }

   public String getWorldString() {
      return this.entity.worldData.toString();
   }
}
