/*
 * Pairs an integer id registry with a key-to-value map built on a Guava HashBiMap, so a value can
 * be found by id or by key, and a value can be traced back to its key. register keeps the id side
 * and the key side in step. The inverse field is a live view of the same map, so later puts show
 * up in it.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

public class BiMapWrapper extends SimpleRegistry implements IdIterable {
   protected final IdRegistry registry = new IdRegistry();
   protected final Map inverse;

   public int getId(Object value) {
      return this.registry.getId(value);
   }

   public Object getById(int id) {
      return this.registry.getById(id);
   }

   public boolean containsKey(Object key) {
      return super.containsKey(key);
   }

   /**
    * The value goes into the id registry first and then into the key map. Guava's BiMap throws
    * IllegalArgumentException if the value is already mapped under a different key.
    */
   public void register(int id, Object key, Object value) {
      this.registry.register(value, id);
      this.put(key, value);
   }

   public Iterator iterator() {
      return this.registry.iterator();
   }

   /**
    * Reads the live inverse view, so it gives null for a value that was never put.
    */
   public Object getNameForObject(Object value) {
      return this.inverse.get(value);
   }

   public Object get(Object key) {
      return super.get(key);
   }

   protected Map createMap() {
      return HashBiMap.create();
   }

   public BiMapWrapper() {
      // The cast holds only when the inherited entries map is the HashBiMap returned by createMap.
      this.inverse = ((BiMap)this.entries).inverse();
   }

   // the names the item and block registries use for these
   public Object getObjectById(int id) { return this.getById(id); }
   public int getIdForObject(Object value) { return this.getId(value); }
   public Object getKeyFor(Object value) { return this.getNameForObject(value); }
}
