package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.ChestContainer;
import unnamed.ChestGui;
import unnamed.ItemContainer;

public class ChestSteal extends Module {

	public static float delay = 100.0F;
	private long lastClick;

	public ChestSteal() {
		super(EventManager.e(Event.decode("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			if (!(mc.currentScreen instanceof ChestGui) || !(mc.player.activeWatcher instanceof ChestContainer)) {
				return;
			}
			ChestContainer chest = (ChestContainer) mc.player.activeWatcher;
			ItemContainer inventory = chest.getChestInventory();
			long now = System.currentTimeMillis();
			for (int i = 0; i < inventory.size2(); i++) {
				if (inventory.getItem(i) != null) {
					if (now - lastClick >= delay) {
						// shift-click the stack into the player's inventory
						mc.playerController.useItemOnBlock(chest.windowId, i, 0, 1, mc.player);
						lastClick = now;
					}
					return;
				}
			}
			mc.player.closeScreen();
		}
	}
}
