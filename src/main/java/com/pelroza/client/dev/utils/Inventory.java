package com.pelroza.client.dev.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import unnamed.EntityEquipmentSlotPacket;

public class Inventory
{
	public static Minecraft mc = Minecraft.getMinecraft();

	public static int findHotbarItem(int id, int location){
		if(location == 0){
			for (int i = 36; i <= 44; i++) {
				ItemStack slot = mc.thePlayer.inventoryContainer.getSlot(i).getStack();
				if ((slot != null) && (Item.getIdFromItem(slot.getItem()) == id))
					return i;
			}
		}else if(location == 1){
			for (int i = 36; i <= 44; i++) {
				ItemStack slot = mc.thePlayer.inventoryContainer.getSlot(i).getStack();
				if ((slot != null) && (Item.getIdFromItem(slot.getItem()) == id))
					return i - 36;
			}
		}
		return -1;
	}

	// Type 0 returns the first main inventory slot that is empty or holds one of the given ids.
	public static int findEmptySlot(int type, int... ids)
	{
		if(type == 0){
			for (int i = 9; i <= 35; i++) {
				ItemStack slot = mc.thePlayer.inventoryContainer.getSlot(i).getStack();

				if (slot == null) {
					return i;
				}
				for (int ii = 0; ii < ids.length; ii++) {
					if (Item.getIdFromItem(slot.getItem()) == ids[ii]) {
						return i;
					}
				}

			}
		}else if(type == 1){
			for (int i = 36; i <= 44; i++) {
				ItemStack slot = mc.thePlayer.inventoryContainer.getSlot(i).getStack();

				if (slot == null) {
					return i;
				}

			}
		}
		return -1;
	}

	public static void syncInventory(){
		for(int i=0; i<44; i++) {
			try {
				int offset = i < 9 ? 36 : 0;
				Minecraft.getMinecraft().thePlayer.sendQueue.addToSendQueue(
						new EntityEquipmentSlotPacket(i + offset, Minecraft.getMinecraft().thePlayer.inventory.mainInventory[i]));
			}catch(Exception e){
			}
		}
	}

	public static int findEmptyHotbarSlot(int type) {
		if(type == 0){
			for (int i = 36; i <= 44; i++) {
				ItemStack slot = mc.thePlayer.inventoryContainer.getSlot(i).getStack();

				if ((slot == null))
					return i;
			}
		}else if(type == 1){
			for (int i = 36; i <= 44; i++) {
				ItemStack slot = mc.thePlayer.inventoryContainer.getSlot(i).getStack();

				if ((slot == null))
					return i;
			}
		}
		return -1;
	}

	public static int findInventoryItem(int id){

		for (int i = 9; i <= 35; i++) {
			Slot slota = Minecraft.getMinecraft().thePlayer.inventoryContainer.getSlot(i);
			if (slota.e()) {
				ItemStack slot = Minecraft.getMinecraft().thePlayer.inventoryContainer.getSlot(i).getStack();
				if ((slot != null) && (Item.getIdFromItem(slot.getItem()) == id)) {
					return i;
				}
			}
		}
		return -1;
	}

	public static void clickSlot(int slot, int dmg, boolean special)
	{
		Minecraft.getMinecraft().playerController.windowClick(Minecraft.getMinecraft().thePlayer.inventoryContainer.windowId,
				slot, dmg, special ? 1:0, Minecraft.getMinecraft().thePlayer);
	}
}
