/*
 * Fixed-value criterion whose key joins a prefix and a comparison mode's name, registered in the
 * shared definitions on construction.
 */
package unnamed;

import java.util.List;

public class DerivedQuery implements IScoreCriteria {

   private final String key;

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public int evaluate(List list) {
      return 0;
   }

   @Override
   public boolean isDynamic() {
      return false;
   }

   /**
    * Prefix "a." with mode name "b" gives key "a.b". Registration happens before the constructor
    * returns.
    */
   public DerivedQuery(String prefix, ScoreComparison mode) {
      this.key = prefix + mode.getName();
      IScoreCriteria.DEFINITIONS.put(this.key, this);
   }

   @Override
   public Value2 getValueType() {
      return Value2.SIMPLE;
   }
}
