/*
 * Base criterion that registers itself in the shared definitions under its name. It always
 * evaluates to 0 and is not dynamic; subclasses override this.
 */
package unnamed;

import java.util.List;

public class SimpleQuery implements IScoreCriteria {

   private final String key;

   @Override
   public Value2 getValueType() {
      return Value2.SIMPLE;
   }

   @Override
   public String getKey() {
      return this.key;
   }

   /**
    * Registration happens in the constructor, so any instance becomes discoverable by key once
    * built.
    */
   public SimpleQuery(String name) {
      this.key = name;
      IScoreCriteria.DEFINITIONS.put(this.key, this);
   }

   @Override
   public int evaluate(List list) {
      return 0;
   }

   @Override
   public boolean isDynamic() {
      return false;
   }
}
