package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.Wrapper;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.utils.Inventory;

import java.awt.Color;

import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.boss.BossStatus;
import unnamed.Block2;
import unnamed.ItemStack2;
import unnamed.LookPacket;
import unnamed.PacketShortValue;
import unnamed.PlayerBlockPlacement;
import net.minecraft.world.gen.FlatGeneratorInfo;

import unnamed.PathFinder2;

public class AutoPotion extends Module {

   public String[] potions;
   public static int healthThreshold = 9;
   private int swapDelay;
   private int sequenceTicks;

   private int countPotions() {

      int toReturn = 0;

      for(int i = 0; i < 45; ++i) {

         ItemStack2 itemStack = mc.player.defaultWatcher.getSlot(i).getStack();
         if(itemStack != null) {

            for(String s : this.potions) {

               int itemID = Integer.parseInt(s.split(BossStatus.H(FlatGeneratorInfo.e("")))[0]);
               if(Block2.getIdFor(itemStack.getItem()) == itemID && itemStack.getMetadata() == Integer.parseInt(s.split(Framebuffer.e(PathFinder2.unscrambleA("")))[1])) {

                  ++toReturn;
               }
            }
         }
      }

      return toReturn;
   }

   @Override
   public void onEvent(Event event) {

      if(event instanceof EventPreMotion) {

         String slotToFill = FlatGeneratorInfo.e("");
         this.setSuffix(BossStatus.H(PathFinder2.unscrambleA("")) + this.countPotions());
         int slot = this.findPotionSlot(Framebuffer.e(slotToFill));
         if(slot == -1) {
            return;
         }

         if(this.findPotionSlot(BossStatus.H(FlatGeneratorInfo.e(""))) == -1 && this.findEmptyHotbarSlot(Framebuffer.e(PathFinder2.unscrambleA(""))) != -1) {

            ++this.swapDelay;
            if(this.swapDelay >= 1) {

               Inventory.clickSlot(slot, 0, true);
               this.swapDelay = 0;
            }

         } else if(mc.player.getHealth() <= healthThreshold && mc.player.isEntityAlive()) {

            ++this.sequenceTicks;
            if(this.sequenceTicks >= 2) {

               Wrapper.sendPacket(new LookPacket(mc.player.rotationYaw, 110.0F, mc.player.onGround));
               Wrapper.sendPacket(new PacketShortValue(this.findPotionSlot(BossStatus.H(FlatGeneratorInfo.e(""))) - 36));
               Wrapper.sendPacket(new PlayerBlockPlacement(mc.player.defaultWatcher.getSlot(this.findPotionSlot(Framebuffer.e(PathFinder2.unscrambleA(""))) - 36).getStack()));
               Wrapper.sendPacket(new PacketShortValue(mc.player.inventory.currentSlot));
               Wrapper.sendPacket(new LookPacket(mc.player.rotationYaw, mc.player.rotationPitch, mc.player.onGround));
               this.sequenceTicks = 0;
            }
         }

      }
   }

   private int findEmptyHotbarSlot(String slotToFill) {

      if(slotToFill.equalsIgnoreCase(BossStatus.H(FlatGeneratorInfo.e("")))) {

         for(int i = 36; i < 45; ++i) {

            ItemStack2 itemStack = mc.player.defaultWatcher.getSlot(i).getStack();
            if(itemStack == null) {
               return i;
            }
         }
      }

      return -1;
   }

   private int findPotionSlot(String slotToFill) {

      if(slotToFill.equalsIgnoreCase(BossStatus.H(PathFinder2.unscrambleA("")))) {

         for(int i = 0; i < 45; ++i) {

            ItemStack2 itemStack = mc.player.defaultWatcher.getSlot(i).getStack();
            if(itemStack != null) {

               for(String s : this.potions) {

                  int itemID = Integer.parseInt(s.split(Framebuffer.e(FlatGeneratorInfo.e("")))[0]);
                  if(Block2.getIdFor(itemStack.getItem()) == itemID && itemStack.getMetadata() == Integer.parseInt(s.split(BossStatus.H(PathFinder2.unscrambleA("")))
                     [1])) {
                     return i;
                  }
               }
            }
         }
      } else if(slotToFill.equalsIgnoreCase(Framebuffer.e(FlatGeneratorInfo.e("")))) {

         for(int i = 36; i < 44; ++i) {

            ItemStack2 itemStack = mc.player.defaultWatcher.getSlot(i).getStack();
            if(itemStack != null) {

               for(String s : this.potions) {

                  int itemID = Integer.parseInt(s.split(BossStatus.H(PathFinder2.unscrambleA("")))[0]);
                  if(Block2.getIdFor(itemStack.getItem()) == itemID && itemStack.getMetadata() == Integer.parseInt(s.split(Framebuffer.e(FlatGeneratorInfo.e("")))[1])) {
                     return i;
                  }
               }
            }
         }
      }

      return -1;
   }

   public AutoPotion() {
      super(BossStatus.H(PathFinder2.unscrambleA("")), 0, Category.COMBAT, true, (new Color(255, 0, 0)).getRGB());
      this.potions = new String[]{Framebuffer.e(FlatGeneratorInfo.e("")), BossStatus.H(PathFinder2.unscrambleA("")), Framebuffer.e(FlatGeneratorInfo.e("")), BossStatus.H(PathFinder2.unscrambleA("")), Framebuffer.e(FlatGeneratorInfo.e("")), BossStatus.H(PathFinder2.unscrambleA(""))};
      this.swapDelay = 0;
      this.sequenceTicks = 0;
      this.setTag(Framebuffer.e(FlatGeneratorInfo.e("")));
   }
}
