/*
 * A Guava predicate that keeps scores whose name is non-null and does not start with a decoded
 * prefix.
 */
package unnamed;

import com.google.common.base.Predicate;

import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.world.storage.MapStorage;

class NonPrefixedFilter implements Predicate {
   final IngameHud outer;

   NonPrefixedFilter(IngameHud hud) {
      this.outer = hud;
   }

   public boolean isUnprefixed(Score score) {
      return score.getName() != null && !score.getName().startsWith(MapStorage.H_3(BlockPartRotation.H("")));
   }

   @Override
   public boolean apply(Object value) {
      // The cast is unchecked, so any value that is not a Score throws ClassCastException.
      return this.isUnprefixed((Score)value);
   }
}
