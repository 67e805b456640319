package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

public class Step extends Module {

	public static float height = 1.0F;

	public Step() {
		super(EventManager.e(Event.decode("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			mc.player.stepHeight = mc.player.onGround ? height : 0.6F;
		}
	}

	@Override
	public void onDisable() {
		mc.player.stepHeight = 0.6F;
	}
}
