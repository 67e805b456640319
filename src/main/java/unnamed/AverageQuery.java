/*
 * Score criterion whose value is the mean of health plus absorption across a list of players,
 * rounded up to an int. It is flagged dynamic.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class AverageQuery extends SimpleQuery {

   @Override
   public Value2 getValueType() {
      return Value2.AVERAGE;
   }

   @Override
   public boolean isDynamic() {
      return true;
   }

   public AverageQuery(String name) {
      super(name);
   }

   @Override
   public int evaluate(List list) {
      float f = 0.0F;

      for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
         PlayerEntity entityhuman = (PlayerEntity) iterator.next();
         f += entityhuman.getHealth() + entityhuman.getAbsorptionAmount();
      }

      if (list.size() > 0) {
         f /= (float) list.size();
      }

      return MathHelper2.ceilFloatToInt(f);
   }
}
