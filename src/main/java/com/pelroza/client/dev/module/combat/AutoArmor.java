package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.alt.Alt;
import com.pelroza.client.dev.ui.texture.Texture;

import java.awt.Color;

import unnamed.Menu;
import unnamed.Block2;
import unnamed.ItemStack2;
import net.minecraft.realms.RealmsScrolledSelectionList;

import unnamed.DataRegistry;

public class AutoArmor extends Module {

   private int[] helmets;
   private int[] chestplates;
   private int[] leggings;
   private int[] boots;


   private int findSlot(int item) {

      for(int i = 9; i < 45; ++i) {

         ItemStack2 itemStack = mc.player.defaultWatcher.getSlot(i).getStack();

         if(itemStack != null && Block2.getIdFor(itemStack.getItem()) == item) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public void onEvent(Event event) {

      if(event instanceof EventPreMotion) {

         if(mc.player.activeWatcher != null && ((Menu)mc.player.activeWatcher).windowId != 0) {
            return;
         }

         boolean shouldShiftClick = false;
         int bestArmorSlot = -1;

         if(mc.player.inventory.armorInventory[0] == null) {

            for(int item : this.helmets) {

               if(this.findSlot(item) != -1) {
                  bestArmorSlot = this.findSlot(item);
                  break;
               }

            }

         }

         if(this.isBetterArmor(0, this.helmets)) {

            bestArmorSlot = 8;
            shouldShiftClick = true;
         }

         if(mc.player.inventory.armorInventory[3] == null) {

            for(int item : this.boots) {

               if(this.findSlot(item) != -1) {
                  bestArmorSlot = this.findSlot(item);
                  break;
               }

            }

         }

         if(this.isBetterArmor(3, this.boots)) {

            bestArmorSlot = 5;
            shouldShiftClick = true;
         }

         if(mc.player.inventory.armorInventory[1] == null) {

            for(int item : this.leggings) {

               if(this.findSlot(item) != -1) {
                  bestArmorSlot = this.findSlot(item);
                  break;
               }

            }

         }

         if(this.isBetterArmor(1, this.leggings)) {

            bestArmorSlot = 7;
            shouldShiftClick = true;
         }

         if(mc.player.inventory.armorInventory[2] == null) {

            for(int item : this.chestplates) {

               if(this.findSlot(item) != -1) {
                  bestArmorSlot = this.findSlot(item);
                  break;
               }

            }

         }

         if(this.isBetterArmor(2, this.chestplates)) {

            bestArmorSlot = 6;
            shouldShiftClick = true;
         }

         boolean hasEmptySpace = false;

         for(ItemStack2 itemStack : mc.player.inventory.mainInventory) {

            if(itemStack == null) {

               hasEmptySpace = true;
               break;
            }
         }

         boolean shouldShiftClick1 = shouldShiftClick && !hasEmptySpace;

         // Mode 4 when replacing worn armor with no free inventory slot, else mode 1
         if(bestArmorSlot != -1) {
            mc.playerController.useItemOnBlock(0, bestArmorSlot, 0, shouldShiftClick1?4:1, mc.player);
         }

      }
   }

   public boolean isBetterArmor(int armorSlot, int[] itemIDs) {

      int bestSlot = -1;

      if(mc.player.inventory.armorInventory[armorSlot] == null) {
         return false;
      } else {
         int i = 0;
         int currentIndex = -1;

         for(int id1 : itemIDs) {

            if(Block2.getIdFor(mc.player.inventory.armorInventory[armorSlot].getItem()) == id1) {

               currentIndex = i;
               break;
            }

            ++i;
         }

         int j = 0;

         for(int itemID : itemIDs) {

            if(this.findSlot(itemID) != -1) {

               bestSlot = j;
               break;
            }

            ++j;
         }

         if(bestSlot > -1) {
            return bestSlot < currentIndex;
         } else {
            return false;
         }
      }
   }

   public AutoArmor() {
      super(Texture.decodeText(DataRegistry.unscrambleA("")), 0, Category.COMBAT, true, (new Color(255, 0, 0)).getRGB());
      this.helmets = new int[]{};
      this.chestplates = new int[]{};
      this.leggings = new int[]{};
      this.boots = new int[]{};
      this.setTag(Alt.xorDecode(RealmsScrolledSelectionList.e("")));
   }
}
