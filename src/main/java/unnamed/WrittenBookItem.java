/*
 * Signed book item, one per stack. On the first server-side use, resolveBookPages marks the tag as
 * resolved and parses each page as JSON text. It resolves each page for the player, stores it back
 * as JSON, and resends the held item to a ServerPlayer. isValidBookTag adds string and length
 * checks on top of WritableBookItem.validatePages. The name, tooltip and generation are all read
 * from the same tag.
 */
package unnamed;

import java.util.List;

import net.minecraft.util.LongHashMap;

public class WrittenBookItem extends Block2 {
   @Override
   public ItemStack2 onBlockUpdate(ItemStack2 stack, World heal, PlayerEntity player) {
      // Resolution runs only on the server. Both sides then call onItemPickup and record the stat.
      if (!heal.isRemote) {
         resolveBookPages(stack, player);
      }

      player.onItemPickup(stack);
      player.addStat(ObjectRegistry.itemStats[Block2.getIdFor(this)]);
      return stack;
   }

   @Override
   public boolean canHarvestWith(ItemStack2 stack) {
      return true;
   }

   public static int getGeneration(ItemStack2 book) {
      // Callers must pass a stack that has a tag, because the tag is read without checking for
      // one.
      return book.getTagCompound().getInt(BlockContainerBase.decode(LongHashMap.e("")));
   }

   @Override
   public String getLocalizedName(ItemStack2 stack) {
      if (stack.hasTagCompound()) {
         String s = stack.getTagCompound().getString(FontNameDecoder.decode(PrioritizedLabel.decodeReversed("")));
         // An empty stored string falls back to the default item name.
         if (!TimeText.isEmpty(s)) {
            return s;
         }
      }

      return super.getLocalizedName(stack);
   }

   public static boolean isValidBookTag(CompoundTag book) {
      if (!WritableBookItem.validatePages(book)) {
         return false;
      } else if (!book.hasTagOfType(BlockContainerBase.decode(PrioritizedLabel.decodeReversed("")), 8)) {
         return false;
      } else {
         String s = book.getString(FontNameDecoder.decode(LongHashMap.e("")));
         // A string longer than 32 characters fails. Otherwise the second type-8 check decides.
         return s != null && s.length() <= 32 ? book.hasTagOfType(BlockContainerBase.decode(PrioritizedLabel.decodeReversed("")), 8) : false;
      }
   }

   private void resolveBookPages(ItemStack2 book, PlayerEntity player) {
      if (book != null && book.getTagCompound() != null) {
         CompoundTag nbttagcompound = book.getTagCompound();
         // The boolean flag stops pages being resolved twice. It is set before validation, so an
         // invalid tag is also marked and never retried.
         if (!nbttagcompound.getBoolean(BlockContainerBase.decode(LongHashMap.e("")))) {
            nbttagcompound.putBoolean(FontNameDecoder.decode(PrioritizedLabel.decodeReversed("")), true);
            if (isValidBookTag(nbttagcompound)) {
               ListTag nbttaglist = nbttagcompound.getList(BlockContainerBase.decode(LongHashMap.e("")), 8);

               for(int i = 0; i < nbttaglist.size(); ++i) {
                  String s = nbttaglist.getString(i);

                  Component object;
                  // A page that parses is resolved with the player as both sender and target.
                  try {
                     Component object1 = ComponentSerializer.fromJson(s);
                     object = ComponentUtil.resolveComponent(player, object1, player);
                  } catch (Exception exception) {
                     // pages that are not valid JSON are kept as plain text
                     object = new ConstantTextValue(s);
                  }

                  // Each page is overwritten in place with its re-serialised JSON.
                  nbttaglist.setTag(i, new StringTag(ComponentSerializer.toJson(object)));
               }

               nbttagcompound.put(FontNameDecoder.decode(PrioritizedLabel.decodeReversed("")), nbttaglist);
               if (player instanceof ServerPlayer) {
                  ServerPlayer entityplayermp = (ServerPlayer)player;
                  // An equipment packet is sent only when the book is the item currently held. The
                  // packet is built from the slot's amount field and the book.
                  if (entityplayermp.getCurrentItem() == book) {
                     ItemSlot slot = entityplayermp.activeWatcher.getSlotFromInventory(entityplayermp.inventory, entityplayermp.inventory.currentSlot);
                     entityplayermp.connection.sendPacket(new EntityEquipmentPacket(0, slot.amount, book));
                  }
               }

            }
         }
      }
   }

   public WrittenBookItem() {
      this.setMaxStackSize(1);
   }

   @Override
   public void addInformation(ItemStack2 book, PlayerEntity player, List list, boolean advanced) {
      if (book.hasTagCompound()) {
         CompoundTag nbttagcompound = book.getTagCompound();
         String s = nbttagcompound.getString(BlockContainerBase.decode(LongHashMap.e("")));
         if (!TimeText.isEmpty(s)) {
            // This line is added only for a non-empty string. The next line is added whenever the
            // stack has a tag, with the stored integer appended to the translation key; for
            // example, 1 gives a key ending in 1.
            list.add(ScoreComparison.GRAY + Translations.format(FontNameDecoder.decode(PrioritizedLabel.decodeReversed("")), s));
         }

         list.add(ScoreComparison.GRAY + Translations.translate(BlockContainerBase.decode(LongHashMap.e("")) + nbttagcompound.getInt(FontNameDecoder.decode(PrioritizedLabel.decodeReversed("")))));
      }

   }
}
