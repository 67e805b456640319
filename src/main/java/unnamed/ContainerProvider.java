/*
 * Menu provider bound to one world and position; it opens an AnvilContainer for the player's
 * inventory at that spot. Its display name is the anvil block's translation key with a suffix
 * appended, and createNbt returns that same component; isEmpty always reports false.
 */
package unnamed;

import com.pelroza.client.dev.utils.particle.Element;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.village.VillageSiege;

public class ContainerProvider implements MenuProvider
{
   private final BlockPos2 pos;
   private final World world;

   public ContainerProvider(World world, BlockPos2 pos) {
      this.world = world;
      this.pos = pos;
   }

   @Override
   public Menu createContainer(PlayerInventory inventory, PlayerEntity player) {
      // The stored world and position are handed to each new container unchanged.
      return new AnvilContainer(inventory, this.world, this.pos, player);
   }

   @Override
   public String getTitle() {
      return Element.decryptString(VillageSiege.H(""));
   }

   @Override
   public String getName() {
      return ServerAddress2.decodeXorShiftB(CrashReportCategory.H(""));
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   public Component getDisplayName() {
      return new FormattedComponent(Blocks2.anvil.getTranslationKey() + ServerAddress2.decodeXorShiftB(VillageSiege.H("")));
   }

   public Component createNbt() {
      return this.getDisplayName();
   }
}
