/*
 * Callable that describes the world's loaded entities as their count, a decoded string and the
 * list's own toString, all read at call time.
 */
package unnamed;

import java.util.concurrent.Callable;

class EntityListDescriber implements Callable {
   final World world;

   public Object call() {
      return this.describe();
   }

   EntityListDescriber(World world) {
      this.world = world;
   }

   public String describe() {
      return this.world.loadedEntityList.size() + AttributeModifier2.decode(StateMapperRegistry.decodeKeyedSecond("")) + this.world.loadedEntityList.toString();
   }
}
