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

import unnamed.InventoryScreen;
import net.minecraft.event.ClickEvent;
import unnamed.Menu;
import unnamed.Block2;
import unnamed.ColoredItem;
import unnamed.ItemAxe3;
import unnamed.BlockItem;
import unnamed.ItemEnderPearl2;
import unnamed.ItemFood;
import unnamed.PickaxeItem;
import unnamed.ItemStack2;
import unnamed.WeaponItem;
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
            if (this.mc.currentScreen instanceof InventoryScreen) {
                final CopyOnWriteArrayList<Integer> itemsToDrop = new CopyOnWriteArrayList<Integer>();
                for (int i = 0; i < 45; ++i) {
                    if (this.mc.player.defaultWatcher.getSlot(i).hasStack()) {
                        final ItemStack2 itemStack = this.mc.player.defaultWatcher.getSlot(i).getStack();
                        // Worn armour is never dropped
                        if (this.mc.player.inventory.armorItemInSlot(0) != itemStack && this.mc.player.inventory.armorItemInSlot(1) != itemStack && this.mc.player.inventory.armorItemInSlot(2) != itemStack && this.mc.player.inventory.armorItemInSlot(3) != itemStack && itemStack != null && itemStack.getItem() != null && Block2.getIdFor(itemStack.getItem()) != 0 && !this.isJunkSlot(i)) {
                            itemsToDrop.add(i);
                        }
                    }
                }
                for (final int i : itemsToDrop) {
                    if (!this.clickTimer.hasElapsed(200.0f)) {
                        continue;
                    }
                    this.mc.playerController.useItemOnBlock(((Menu)this.mc.player.defaultWatcher).windowId, i, 1, 4, this.mc.player);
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
        final ItemStack2 itemStack = this.mc.player.defaultWatcher.getSlot(slot).getStack();
        int isBetterExists = 0;
        if (itemStack.getItem() instanceof WeaponItem || itemStack.getItem() instanceof ItemAxe3 || itemStack.getItem() instanceof ColoredItem || itemStack.getItem() instanceof PickaxeItem) {
            if (itemStack.getItem() instanceof PickaxeItem) {
                for (int i = 0; i < 45; ++i) {
                    if (slot != i && this.mc.player.defaultWatcher.getSlot(i).hasStack()) {
                        final ItemStack2 iStack = this.mc.player.defaultWatcher.getSlot(i).getStack();
                        if (iStack != null && iStack.getItem() instanceof PickaxeItem) {
                            final List<Integer> potentialBetter = Arrays.asList();
                            if (potentialBetter.contains(Block2.getIdFor(iStack.getItem())) && potentialBetter.contains(Block2.getIdFor(itemStack.getItem())) && potentialBetter.indexOf(Block2.getIdFor(itemStack.getItem())) < potentialBetter.indexOf(Block2.getIdFor(iStack.getItem()))) {
                                isBetterExists = 1;
                                break;
                            }
                        }
                    }
                }
            }
            else if (itemStack.getItem() instanceof ItemAxe3) {
                for (int i = 0; i < 45; ++i) {
                    if (slot != i && this.mc.player.defaultWatcher.getSlot(i).hasStack()) {
                        final ItemStack2 iStack = this.mc.player.defaultWatcher.getSlot(i).getStack();
                        if (iStack != null && iStack.getItem() instanceof ItemAxe3) {
                            final List<Integer> potentialBetter = Arrays.asList();
                            if (potentialBetter.contains(Block2.getIdFor(iStack.getItem())) && potentialBetter.contains(Block2.getIdFor(itemStack.getItem())) && potentialBetter.indexOf(Block2.getIdFor(itemStack.getItem())) < potentialBetter.indexOf(Block2.getIdFor(iStack.getItem()))) {
                                isBetterExists = 1;
                                break;
                            }
                        }
                    }
                }
            }
            else if (itemStack.getItem() instanceof WeaponItem) {
                for (int i = 0; i < 45; ++i) {
                    if (slot != i && this.mc.player.defaultWatcher.getSlot(i).hasStack()) {
                        final ItemStack2 iStack = this.mc.player.defaultWatcher.getSlot(i).getStack();
                        if (iStack != null && iStack.getItem() instanceof WeaponItem) {
                            final List<Integer> potentialBetter = Arrays.asList();
                            if (potentialBetter.contains(Block2.getIdFor(iStack.getItem())) && potentialBetter.contains(Block2.getIdFor(itemStack.getItem())) && potentialBetter.indexOf(Block2.getIdFor(itemStack.getItem())) < potentialBetter.indexOf(Block2.getIdFor(iStack.getItem()))) {
                                isBetterExists = 1;
                                break;
                            }
                        }
                    }
                }
            }
            else if (itemStack.getItem() instanceof ColoredItem) {
                for (int i = 0; i < 45; ++i) {
                    if (slot != i && this.mc.player.defaultWatcher.getSlot(i).hasStack()) {
                        final ItemStack2 iStack = this.mc.player.defaultWatcher.getSlot(i).getStack();
                        if (iStack != null && iStack.getItem() instanceof ColoredItem) {
                            final List<Integer> potentialBetterIdsH = Arrays.asList();
                            final List<Integer> potentialBetterIdsC = Arrays.asList();
                            final List<Integer> potentialBetterIdsL = Arrays.asList();
                            final List<Integer> potentialBetterIdsB = Arrays.asList();
                            if (potentialBetterIdsH.contains(Block2.getIdFor(iStack.getItem())) && potentialBetterIdsH.contains(Block2.getIdFor(itemStack.getItem()))) {
                                if (potentialBetterIdsH.indexOf(Block2.getIdFor(itemStack.getItem())) < potentialBetterIdsH.indexOf(Block2.getIdFor(iStack.getItem()))) {
                                    isBetterExists = 1;
                                    break;
                                }
                                continue;
                            }
                            else if (potentialBetterIdsC.contains(Block2.getIdFor(iStack.getItem())) && potentialBetterIdsC.contains(Block2.getIdFor(itemStack.getItem()))) {
                                if (potentialBetterIdsC.indexOf(Block2.getIdFor(itemStack.getItem())) < potentialBetterIdsC.indexOf(Block2.getIdFor(iStack.getItem()))) {
                                    isBetterExists = 1;
                                    break;
                                }
                                continue;
                            }
                            else if (potentialBetterIdsL.contains(Block2.getIdFor(iStack.getItem())) && potentialBetterIdsL.contains(Block2.getIdFor(itemStack.getItem()))) {
                                if (potentialBetterIdsL.indexOf(Block2.getIdFor(itemStack.getItem())) < potentialBetterIdsL.indexOf(Block2.getIdFor(iStack.getItem()))) {
                                    isBetterExists = 1;
                                    break;
                                }
                                continue;
                            }
                            else {
                                if (!potentialBetterIdsB.contains(Block2.getIdFor(iStack.getItem())) || !potentialBetterIdsB.contains(Block2.getIdFor(itemStack.getItem()))) {
                                    continue;
                                }
                                if (potentialBetterIdsB.indexOf(Block2.getIdFor(itemStack.getItem())) < potentialBetterIdsB.indexOf(Block2.getIdFor(iStack.getItem()))) {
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
                if (slot != i && this.mc.player.defaultWatcher.getSlot(i).hasStack()) {
                    final ItemStack2 iStack = this.mc.player.defaultWatcher.getSlot(i).getStack();
                    if (iStack != null && ((iStack.getItem() instanceof WeaponItem || iStack.getItem() instanceof ItemAxe3 || iStack.getItem() instanceof ColoredItem || iStack.getItem() instanceof ItemAxe3 || iStack.getItem() instanceof PickaxeItem) && Block2.getIdFor(itemStack.getItem()) == Block2.getIdFor(iStack.getItem()))) {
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
                if (Block2.getIdFor(itemStack.getItem()) == Integer.parseInt(item.split(BoundingBox.unscrambleText(ClickEvent.e("")))[0]) && itemStack.getMetadata() == Integer.parseInt(item.split(UiLayer.decodeEvenXorB(""))[1])) {
                    return true;
                }
            }
            if (itemStack.getItem() instanceof ItemEnderPearl2) {
                return true;
            }
            if (itemStack.getItem() instanceof ColoredItem) {
                return true;
            }
            if (itemStack.getItem() instanceof ItemAxe3) {
                return true;
            }
            if (itemStack.getItem() instanceof PickaxeItem) {
                return true;
            }
            if (itemStack.getItem() instanceof WeaponItem) {
                return true;
            }
            if (itemStack.getItem() instanceof BlockItem) {
                return true;
            }
            if (itemStack.getItem() instanceof ItemFood) {
                return true;
            }
        }
        return false;
    }
}
