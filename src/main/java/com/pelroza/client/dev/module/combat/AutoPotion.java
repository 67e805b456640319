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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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

         ItemStack itemStack = mc.ia.S_3.H(i).H_8();
         if(itemStack != null) {

            for(String s : this.potions) {

               int itemID = Integer.parseInt(s.split(BossStatus.H(FlatGeneratorInfo.e("")))[0]);
               if(Item.H_8(itemStack.H_8()) == itemID && itemStack.D() == Integer.parseInt(s.split(Framebuffer.e(PathFinder2.unscrambleA("")))[1])) {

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

         } else if(mc.ia.H_9() <= healthThreshold && mc.ia.M_3()) {

            ++this.sequenceTicks;
            if(this.sequenceTicks >= 2) {

               Wrapper.sendPacket(new LookPacket(mc.ia.j_2, 110.0F, mc.ia.u));
               Wrapper.sendPacket(new PacketShortValue(this.findPotionSlot(BossStatus.H(FlatGeneratorInfo.e(""))) - 36));
               Wrapper.sendPacket(new PlayerBlockPlacement(mc.ia.S_3.H(this.findPotionSlot(Framebuffer.e(PathFinder2.unscrambleA(""))) - 36).H_8()));
               Wrapper.sendPacket(new PacketShortValue(mc.ia.b_3.h));
               Wrapper.sendPacket(new LookPacket(mc.ia.j_2, mc.ia.Ha, mc.ia.u));
               this.sequenceTicks = 0;
            }
         }

      }
   }

   private int findEmptyHotbarSlot(String slotToFill) {

      if(slotToFill.equalsIgnoreCase(BossStatus.H(FlatGeneratorInfo.e("")))) {

         for(int i = 36; i < 45; ++i) {

            ItemStack itemStack = mc.ia.S_3.H(i).H_8();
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

            ItemStack itemStack = mc.ia.S_3.H(i).H_8();
            if(itemStack != null) {

               for(String s : this.potions) {

                  int itemID = Integer.parseInt(s.split(Framebuffer.e(FlatGeneratorInfo.e("")))[0]);
                  if(Item.H_8(itemStack.H_8()) == itemID && itemStack.D() == Integer.parseInt(s.split(BossStatus.H(PathFinder2.unscrambleA("")))
                     [1])) {
                     return i;
                  }
               }
            }
         }
      } else if(slotToFill.equalsIgnoreCase(Framebuffer.e(FlatGeneratorInfo.e("")))) {

         for(int i = 36; i < 44; ++i) {

            ItemStack itemStack = mc.ia.S_3.H(i).H_8();
            if(itemStack != null) {

               for(String s : this.potions) {

                  int itemID = Integer.parseInt(s.split(BossStatus.H(PathFinder2.unscrambleA("")))[0]);
                  if(Item.H_8(itemStack.H_8()) == itemID && itemStack.D() == Integer.parseInt(s.split(Framebuffer.e(FlatGeneratorInfo.e("")))[1])) {
                     return i;
                  }
               }
            }
         }
      }

      return -1;
   }

   public AutoPotion() {
      super(BossStatus.H(PathFinder2.unscrambleA("")), 0, Category.m, true, (new Color(255, 0, 0)).getRGB());
      this.potions = new String[]{Framebuffer.e(FlatGeneratorInfo.e("")), BossStatus.H(PathFinder2.unscrambleA("")), Framebuffer.e(FlatGeneratorInfo.e("")), BossStatus.H(PathFinder2.unscrambleA("")), Framebuffer.e(FlatGeneratorInfo.e("")), BossStatus.H(PathFinder2.unscrambleA(""))};
      this.swapDelay = 0;
      this.sequenceTicks = 0;
      this.setTag(Framebuffer.e(FlatGeneratorInfo.e("")));
   }
}
