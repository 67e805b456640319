package com.pelroza.client.dev.utils;

import unnamed.Block2;
import unnamed.GameClient;
import unnamed.ItemSlot;
import unnamed.ItemStack2;
import unnamed.EntityEquipmentSlotPacket;

public class Inventory
{
	public static GameClient mc = GameClient.getMinecraft();

	public static int findHotbarItem(int id, int location){
		if(location == 0){
			for (int i = 36; i <= 44; i++) {
				ItemStack2 slot = mc.player.defaultWatcher.getSlot(i).getStack();
				if ((slot != null) && (Block2.getIdFor(slot.getItem()) == id))
					return i;
			}
		}else if(location == 1){
			for (int i = 36; i <= 44; i++) {
				ItemStack2 slot = mc.player.defaultWatcher.getSlot(i).getStack();
				if ((slot != null) && (Block2.getIdFor(slot.getItem()) == id))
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
				ItemStack2 slot = mc.player.defaultWatcher.getSlot(i).getStack();

				if (slot == null) {
					return i;
				}
				for (int ii = 0; ii < ids.length; ii++) {
					if (Block2.getIdFor(slot.getItem()) == ids[ii]) {
						return i;
					}
				}

			}
		}else if(type == 1){
			for (int i = 36; i <= 44; i++) {
				ItemStack2 slot = mc.player.defaultWatcher.getSlot(i).getStack();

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
				GameClient.getMinecraft().player.connection.sendPacket(
						new EntityEquipmentSlotPacket(i + offset, GameClient.getMinecraft().player.inventory.mainInventory[i]));
			}catch(Exception e){
			}
		}
	}

	public static int findEmptyHotbarSlot(int type) {
		if(type == 0){
			for (int i = 36; i <= 44; i++) {
				ItemStack2 slot = mc.player.defaultWatcher.getSlot(i).getStack();

				if ((slot == null))
					return i;
			}
		}else if(type == 1){
			for (int i = 36; i <= 44; i++) {
				ItemStack2 slot = mc.player.defaultWatcher.getSlot(i).getStack();

				if ((slot == null))
					return i;
			}
		}
		return -1;
	}

	public static int findInventoryItem(int id){

		for (int i = 9; i <= 35; i++) {
			ItemSlot slota = GameClient.getMinecraft().player.defaultWatcher.getSlot(i);
			if (slota.hasStack()) {
				ItemStack2 slot = GameClient.getMinecraft().player.defaultWatcher.getSlot(i).getStack();
				if ((slot != null) && (Block2.getIdFor(slot.getItem()) == id)) {
					return i;
				}
			}
		}
		return -1;
	}

	public static void clickSlot(int slot, int dmg, boolean special)
	{
		GameClient.getMinecraft().playerController.useItemOnBlock(GameClient.getMinecraft().player.defaultWatcher.windowId,
				slot, dmg, special ? 1:0, GameClient.getMinecraft().player);
	}
}
