/*
 * A SimpleRegistry whose get gives a fixed default instead of null, both for missing keys and for
 * keys mapped to null.
 */
package unnamed;

public class DefaultedMapView extends SimpleRegistry {
   private final Object defaultValue;

   public Object get(Object key) {
      Object value = super.get(key);
      return value == null ? this.defaultValue : value;
   }

   public DefaultedMapView(Object defaultValue) {
      this.defaultValue = defaultValue;
   }

   public void register(Object key, Object value) {
      this.put(key, value);
   }

   /**
    * Does the same as register: it stores one key-value pair.
    */
   public void registerBehavior(Object key, Object value) {
      this.register(key, value);
   }
}
