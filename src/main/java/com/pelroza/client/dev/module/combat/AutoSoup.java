package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.Wrapper;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.utils.Inventory;

import java.awt.Color;

import net.minecraft.block.state.BlockPistonStructureHelper;
import unnamed.ItemSplashPotion;
import unnamed.ItemStack2;
import unnamed.PacketShortValue;
import unnamed.PlayerBlockPlacement;
import net.minecraft.util.TupleIntJsonSerializable;

import unnamed.AttributeSnapshot;
import unnamed.QuadModel;

public class AutoSoup extends Module {

   public static int healthThreshold = 14;

   @Override
   public void onEvent(Event event) {
      if ((event instanceof EventPreMotion)) {
         setSuffix(AttributeSnapshot.unscrambleOdd(TupleIntJsonSerializable.H("")) + AutoSoup.countSoups());

         if (mc.player.getHealth() <= healthThreshold) {
            if (Inventory.findHotbarItem(282, 1) != -1) {
               Wrapper.sendPacket(new PacketShortValue(Inventory.findHotbarItem(282, 1)));
               Wrapper.sendPacket(new PlayerBlockPlacement(mc.player.defaultWatcher.getSlot(Inventory.findHotbarItem(282, 1)).getStack()));
               Wrapper.sendPacket(new PacketShortValue(mc.player.inventory.currentSlot));
            }
         } else {
            if(Inventory.findHotbarItem(281, 0) != -1) {
               if(Inventory.findEmptySlot(0, new int[]{281}) != -1) {
                  Inventory.clickSlot(Inventory.findHotbarItem(281, 0), 0, true);
                  return;
               }

               Inventory.clickSlot(Inventory.findHotbarItem(281, 0), 0, false);
               Inventory.clickSlot(9, 0, false);
               Inventory.clickSlot(Inventory.findHotbarItem(281, 0), 0, false);
               return;
            }

            if(Inventory.findEmptyHotbarSlot(1) != -1 && Inventory.findInventoryItem(282) != -1)
               Inventory.clickSlot(Inventory.findInventoryItem(282), 0, true);
         }
      }
   }

   public static int countSoups() {
      int result = 0;
      for (int i = 0; i <= 44; i++) {
         ItemStack2 itemStack = mc.player.defaultWatcher.getSlot(i).getStack();
         if (itemStack != null) {
            if (itemStack.getItem() instanceof ItemSplashPotion) {
               result += itemStack.stackSize;
            }
         }
      }
      return result;
   }

   public AutoSoup() {
      super(QuadModel.decodeXor(BlockPistonStructureHelper.e("")), 0, Category.COMBAT, true, new Color(255, 0, 0).getRGB());
      setTag(AttributeSnapshot.unscrambleOdd(TupleIntJsonSerializable.H("")));
   }
}
