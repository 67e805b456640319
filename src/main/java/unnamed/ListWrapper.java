/*
 * A Guava function that turns each tuple array into a fixed-size List view backed by that array.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Arrays;
import java.util.List;

class ListWrapper implements Function<Object[], List<Object>> {
   public List<Object> apply(Object[] tuple) {
      return this.asList(tuple);
   }

   public List asList(Object[] tuple) {
      return Arrays.asList(tuple);
   }
}
