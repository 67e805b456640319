/*
 * Writable book item, one per stack. Using it passes the stack to the player's onItemPickup and
 * records the stat. validatePages checks that a tag has a list of string pages, none longer than
 * 32767 characters. WrittenBookItem builds its own tag check on top of it.
 */
package unnamed;

import com.pelroza.client.dev.Protection;

import net.minecraft.optifine.VersionCheckThread;
import net.minecraft.world.gen.ChunkProviderSettings;

public class WritableBookItem extends Block2 {
   public WritableBookItem() {
      this.setMaxStackSize(1);
   }

   @Override
   public ItemStack2 onBlockUpdate(ItemStack2 stack, World heal, PlayerEntity player) {
      player.onItemPickup(stack);
      player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
      return stack;
   }

   public static boolean validatePages(CompoundTag nbt) {
      // A null tag, or a tag without a type-9 list, fails.
      if (nbt == null) {
         return false;
      } else if (!nbt.hasTagOfType(BufferSetHolder.decode(VersionCheckThread.H("")), 9)) {
         return false;
      } else {
         // Reading the list with type 8 treats every entry as a string.
         ListTag nbttaglist = nbt.getList(Protection.unscrambleString(ChunkProviderSettings.H("")), 8);

         for(int i = 0; i < nbttaglist.size(); ++i) {
            String s = nbttaglist.getString(i);
            if (s == null) {
               return false;
            }

            // A page of exactly 32767 characters passes and one of 32768 fails. An empty list is
            // valid.
            if (s.length() > 32767) {
               return false;
            }
         }

         return true;
      }
   }
}
