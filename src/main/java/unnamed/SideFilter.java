/*
 * Guava predicate that accepts every EnumFacing2 except UP; apply casts its argument, so a
 * non-facing input throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

final class SideFilter implements Predicate {

   @Override
   public boolean apply(Object var1) {
      return this.isNotUp((EnumFacing2)var1);
   }

   public boolean isNotUp(EnumFacing2 enumfacing) {
      return enumfacing != EnumFacing2.UP;
   }
}
