/*
 * Chooses between two skin locations for a player from the parity of the UUID's hash code, with
 * getSkinName and getLocation using the same test.
 */
package unnamed;

import java.util.UUID;

import net.minecraft.event.ClickEvent;
import net.minecraft.util.Vec3;

public class DefaultSkinResolver {
   private static final ResourceLocation2 defaultLocation = new ResourceLocation2(StructureComponent2.decodeStructure(VillagePieces2.xorDecodeSwap("")));
   private static final ResourceLocation2 alternateLocation = new ResourceLocation2(ClickEvent.H(Vec3.H("")));

   public static ResourceLocation2 getDefaultLocation() {
      return defaultLocation;
   }

   private static boolean isAlternate(UUID uuid) {
      // Odd hash codes select the alternate skin; for example, a hash of 7 gives the alternate and
      // 6 gives the default.
      return (uuid.hashCode() & 1) == 1;
   }

   public static String getSkinName(UUID uuid) {
      return isAlternate(uuid)?StructureComponent2.decodeStructure(VillagePieces2.xorDecodeSwap("")):ClickEvent.H(Vec3.H(""));
   }

   public static ResourceLocation2 getLocation(UUID uuid) {
      return isAlternate(uuid)?alternateLocation:defaultLocation;
   }
}
