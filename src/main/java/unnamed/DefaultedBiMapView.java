/*
 * A BiMapWrapper whose lookups by key and by id fall back to the value registered under one chosen
 * default key. Until that key is registered, defaultValue is null, so the fallback is null.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public class DefaultedBiMapView extends BiMapWrapper {
   private final Object key;
   private Object defaultValue;

   /**
    * Validate.notNull throws NullPointerException when no default key was given.
    */
   public void validate() {
      Validate.notNull(this.key);
   }

   public Object get(Object key) {
      Object value = super.get(key);
      return value == null ? this.defaultValue : value;
   }

   public DefaultedBiMapView(Object key) {
      this.key = key;
   }

   /**
    * Each registration under the default key replaces the fallback, so the last one wins. A null
    * default key makes the equals call throw.
    */
   public void register(int id, Object key, Object value) {
      if (this.key.equals(key)) {
         this.defaultValue = value;
      }

      super.register(id, key, value);
   }

   public Object getById(int id) {
      Object value = super.getById(id);
      return value == null ? this.defaultValue : value;
   }
}
