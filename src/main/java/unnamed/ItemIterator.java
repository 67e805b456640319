/*
 * Passes the source iterator's values through unchanged until it is exhausted; as a Guava
 * AbstractIterator it rejects remove.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

class ItemIterator extends AbstractIterator {
   final TypedSet owner;
   final Iterator source;

   ItemIterator(TypedSet owner, Iterator source) {
      this.owner = owner;
      this.source = source;
   }

   protected Object computeNext() {
      return !this.source.hasNext() ? this.endOfData() : this.source.next();
   }
}
