package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.MovementPacket;
import unnamed.WeaponItem;

public class FastUse extends Module {

	public FastUse() {
		super(EventManager.e(Event.decode("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			// eating and drinking: send the remaining ticks at once, then the item is used up
			if (mc.player.isUsingItem() && mc.player.onGround && mc.player.getHeldItem() != null
					&& !(mc.player.getHeldItem().getItem() instanceof WeaponItem) && mc.player.getItemInUseDuration() == 16) {
				for (int i = 0; i < 17; i++) {
					mc.player.connection.sendPacket(new MovementPacket(true));
				}
				mc.playerController.releaseUsingItem(mc.player);
			}
		}
	}
}
