/*
 * On each iteration, lazily yields the owner's values that are instances of type, reading the
 * bucket resolveType picks and filtering it by class.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

class FilteredIterable implements Iterable {
   final TypedSet owner;
   final Class type;

   FilteredIterable(TypedSet owner, Class type) {
      this.owner = owner;
      this.type = type;
   }

   @Override
   public Iterator iterator() {
      return Iterators.filter(this.owner.valuesByType.get(this.owner.resolveType(this.type, true)).iterator(), this.type);
   }
}
