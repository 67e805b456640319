/*
 * An iterable container with put and get by key.
 */
package unnamed;

public interface MultiMapLike extends Iterable {
   void put(Object key, Object value);

   Object get(Object key);
}
