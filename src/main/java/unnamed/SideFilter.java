package unnamed;

import com.google.common.base.Predicate;

final class SideFilter implements Predicate {

   @Override
   public boolean apply(Object var1) {
      return this.isNotUp((Direction)var1);
   }

   public boolean isNotUp(Direction enumfacing) {
      return enumfacing != Direction.UP;
   }
}
