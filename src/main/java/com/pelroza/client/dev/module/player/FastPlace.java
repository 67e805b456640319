package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

public class FastPlace extends Module {

	public FastPlace() {
		super(EventManager.e(Event.decode("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			// no wait between two right clicks
			mc.rightClickDelayTimer = 0;
		}
	}
}
