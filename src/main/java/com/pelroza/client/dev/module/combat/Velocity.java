package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

public class Velocity extends Module {

	// share of the knockback kept, in percent
	public static double horizontal = 0.0D;
	public static double vertical = 0.0D;

	public Velocity() {
		super(EventManager.e(Event.decode("")), 0, Category.COMBAT, true, new Color(255, 0, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			setSuffix(EventManager.e(Event.decode("")) + (int) horizontal + EventManager.e(Event.decode("")) + (int) vertical);
			// the first tick after a hit: scale the knockback just received
			if (mc.player.hurtTime == 9) {
				mc.player.motionX *= horizontal / 100.0D;
				mc.player.motionZ *= horizontal / 100.0D;
				mc.player.motionY *= vertical / 100.0D;
			}
		}
	}
}
