/*
 * Guava predicate that accepts entities whose floored posY, passed through
 * SelectorParser.wrapAngle, lies in the range from startY to endY, both ends inclusive.
 */
package unnamed;

import com.google.common.base.Predicate;

final class YRangePredicate implements Predicate
{
   final int endY;
   final int startY;

   // a range whose start lies above its end wraps around
   public boolean isInYRange(Entity2 entity) {
      int y = SelectorParser.wrapAngle((int)Math.floor(entity.posY));
      // With start 10 and end 5, y 7 is rejected while y 3, 5, 10 and 12 are accepted; with start
      // 5 and end 10 only 5 through 10 pass.
      return this.startY > this.endY?(y < this.startY && y > this.endY?false:true):(y >= this.startY && y <= this.endY?true:false);
   }

   YRangePredicate(int startY, int endY) {
      this.startY = startY;
      this.endY = endY;
   }

   @Override
   public boolean apply(Object object) {
      return this.isInYRange((Entity2)object);
   }
}
