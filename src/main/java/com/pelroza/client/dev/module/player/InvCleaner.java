package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.ArrayValue;
import com.pelroza.client.dev.utils.Timer;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.event.ClickEvent;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemEnderPearl;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.optifine.Mipmaps;

import unnamed.BoundingBox;
import unnamed.UiLayer;

public class InvCleaner extends Module {
    public String[] itemWhitelist;
    public final ArrayValue<String> modeValue;
    private Timer clickTimer;
    
    @Override
	public void onEvent(Event event) {
        if (event instanceof EventPreMotion) {
            this.setSuffix(UiLayer.decodeEvenXorB(ClickEvent.e("")) + this.modeValue.getValue());
            if (this.mc.Za instanceof GuiInventory) {
                final CopyOnWriteArrayList<Integer> itemsToDrop = new CopyOnWriteArrayList<Integer>();
                for (int i = 0; i < 45; ++i) {
                    if (this.mc.ia.S_3.H(i).e()) {
                        final ItemStack itemStack = this.mc.ia.S_3.H(i).H_8();
                        // Worn armour is never dropped
                        if (this.mc.ia.b_3.D(0) != itemStack && this.mc.ia.b_3.D(1) != itemStack && this.mc.ia.b_3.D(2) != itemStack && this.mc.ia.b_3.D(3) != itemStack && itemStack != null && itemStack.H_8() != null && Item.H_8(itemStack.H_8()) != 0 && !this.isJunkSlot(i)) {
                            itemsToDrop.add(i);
                        }
                    }
                }
                for (final int i : itemsToDrop) {
                    if (!this.clickTimer.hasElapsed(200.0f)) {
                        continue;
                    }
                    this.mc.l.H(((Container)this.mc.ia.S_3).i, i, 1, 4, this.mc.ia);
                    this.clickTimer.resetClock();
                }
            }
        }
    }
    
    public InvCleaner() {
    	super(BoundingBox.unscrambleText(Mipmaps.H("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
        this.modeValue = new ArrayValue<String>(this, UiLayer.decodeEvenXorB(ClickEvent.e("")), 0, BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")));
        this.clickTimer = new Timer();
        this.itemWhitelist = new String[] { BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")), BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")), BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")), BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")), BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")), BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")), BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")), BoundingBox.unscrambleText(Mipmaps.H("")), UiLayer.decodeEvenXorB(ClickEvent.e("")) };
        this.setTag(BoundingBox.unscrambleText(Mipmaps.H("")));
	}
    
    private boolean isJunkSlot(final int slot) {
        final ItemStack itemStack = this.mc.ia.S_3.H(slot).H_8();
        int isBetterExists = 0;
        if (itemStack.H_8() instanceof ItemSword || itemStack.H_8() instanceof ItemAxe || itemStack.H_8() instanceof ItemArmor || itemStack.H_8() instanceof ItemPickaxe) {
            if (itemStack.H_8() instanceof ItemPickaxe) {
                for (int i = 0; i < 45; ++i) {
                    if (slot != i && this.mc.ia.S_3.H(i).e()) {
                        final ItemStack iStack = this.mc.ia.S_3.H(i).H_8();
                        if (iStack != null && iStack.H_8() instanceof ItemPickaxe) {
                            final List<Integer> potentialBetter = Arrays.asList();
                            if (potentialBetter.contains(Item.H_8(iStack.H_8())) && potentialBetter.contains(Item.H_8(itemStack.H_8())) && potentialBetter.indexOf(Item.H_8(itemStack.H_8())) < potentialBetter.indexOf(Item.H_8(iStack.H_8()))) {
                                isBetterExists = 1;
                                break;
                            }
                        }
                    }
                }
            }
            else if (itemStack.H_8() instanceof ItemAxe) {
                for (int i = 0; i < 45; ++i) {
                    if (slot != i && this.mc.ia.S_3.H(i).e()) {
                        final ItemStack iStack = this.mc.ia.S_3.H(i).H_8();
                        if (iStack != null && iStack.H_8() instanceof ItemAxe) {
                            final List<Integer> potentialBetter = Arrays.asList();
                            if (potentialBetter.contains(Item.H_8(iStack.H_8())) && potentialBetter.contains(Item.H_8(itemStack.H_8())) && potentialBetter.indexOf(Item.H_8(itemStack.H_8())) < potentialBetter.indexOf(Item.H_8(iStack.H_8()))) {
                                isBetterExists = 1;
                                break;
                            }
                        }
                    }
                }
            }
            else if (itemStack.H_8() instanceof ItemSword) {
                for (int i = 0; i < 45; ++i) {
                    if (slot != i && this.mc.ia.S_3.H(i).e()) {
                        final ItemStack iStack = this.mc.ia.S_3.H(i).H_8();
                        if (iStack != null && iStack.H_8() instanceof ItemSword) {
                            final List<Integer> potentialBetter = Arrays.asList();
                            if (potentialBetter.contains(Item.H_8(iStack.H_8())) && potentialBetter.contains(Item.H_8(itemStack.H_8())) && potentialBetter.indexOf(Item.H_8(itemStack.H_8())) < potentialBetter.indexOf(Item.H_8(iStack.H_8()))) {
                                isBetterExists = 1;
                                break;
                            }
                        }
                    }
                }
            }
            else if (itemStack.H_8() instanceof ItemArmor) {
                for (int i = 0; i < 45; ++i) {
                    if (slot != i && this.mc.ia.S_3.H(i).e()) {
                        final ItemStack iStack = this.mc.ia.S_3.H(i).H_8();
                        if (iStack != null && iStack.H_8() instanceof ItemArmor) {
                            final List<Integer> potentialBetterIdsH = Arrays.asList();
                            final List<Integer> potentialBetterIdsC = Arrays.asList();
                            final List<Integer> potentialBetterIdsL = Arrays.asList();
                            final List<Integer> potentialBetterIdsB = Arrays.asList();
                            if (potentialBetterIdsH.contains(Item.H_8(iStack.H_8())) && potentialBetterIdsH.contains(Item.H_8(itemStack.H_8()))) {
                                if (potentialBetterIdsH.indexOf(Item.H_8(itemStack.H_8())) < potentialBetterIdsH.indexOf(Item.H_8(iStack.H_8()))) {
                                    isBetterExists = 1;
                                    break;
                                }
                                continue;
                            }
                            else if (potentialBetterIdsC.contains(Item.H_8(iStack.H_8())) && potentialBetterIdsC.contains(Item.H_8(itemStack.H_8()))) {
                                if (potentialBetterIdsC.indexOf(Item.H_8(itemStack.H_8())) < potentialBetterIdsC.indexOf(Item.H_8(iStack.H_8()))) {
                                    isBetterExists = 1;
                                    break;
                                }
                                continue;
                            }
                            else if (potentialBetterIdsL.contains(Item.H_8(iStack.H_8())) && potentialBetterIdsL.contains(Item.H_8(itemStack.H_8()))) {
                                if (potentialBetterIdsL.indexOf(Item.H_8(itemStack.H_8())) < potentialBetterIdsL.indexOf(Item.H_8(iStack.H_8()))) {
                                    isBetterExists = 1;
                                    break;
                                }
                                continue;
                            }
                            else {
                                if (!potentialBetterIdsB.contains(Item.H_8(iStack.H_8())) || !potentialBetterIdsB.contains(Item.H_8(itemStack.H_8()))) {
                                    continue;
                                }
                                if (potentialBetterIdsB.indexOf(Item.H_8(itemStack.H_8())) < potentialBetterIdsB.indexOf(Item.H_8(iStack.H_8()))) {
                                    isBetterExists = 1;
                                    break;
                                }
                                continue;
                            }
                        }
                    }
                }
            }
            // Another slot holding the same tool or armour item
            for (int i = 0; i < 45; ++i) {
                if (slot != i && this.mc.ia.S_3.H(i).e()) {
                    final ItemStack iStack = this.mc.ia.S_3.H(i).H_8();
                    if (iStack != null && ((iStack.H_8() instanceof ItemSword || iStack.H_8() instanceof ItemAxe || iStack.H_8() instanceof ItemArmor || iStack.H_8() instanceof ItemAxe || iStack.H_8() instanceof ItemPickaxe) && Item.H_8(itemStack.H_8()) == Item.H_8(iStack.H_8()))) {
                        isBetterExists = 1;
                        break;
                    }
                }
            }
            if (isBetterExists != 0) {
                return false;
            }
        }
        if (this.modeValue.getValue().toString().equals(BoundingBox.unscrambleText(ClickEvent.e(""))) || !this.modeValue.getValue().equals(UiLayer.decodeEvenXorB(Mipmaps.H("")))) {
            for (final String item : this.itemWhitelist) {
                if (Item.H_8(itemStack.H_8()) == Integer.parseInt(item.split(BoundingBox.unscrambleText(ClickEvent.e("")))[0]) && itemStack.D() == Integer.parseInt(item.split(UiLayer.decodeEvenXorB(""))[1])) {
                    return true;
                }
            }
            if (itemStack.H_8() instanceof ItemEnderPearl) {
                return true;
            }
            if (itemStack.H_8() instanceof ItemArmor) {
                return true;
            }
            if (itemStack.H_8() instanceof ItemAxe) {
                return true;
            }
            if (itemStack.H_8() instanceof ItemPickaxe) {
                return true;
            }
            if (itemStack.H_8() instanceof ItemSword) {
                return true;
            }
            if (itemStack.H_8() instanceof ItemBlock) {
                return true;
            }
            if (itemStack.H_8() instanceof ItemFood) {
                return true;
            }
        }
        return false;
    }
}
