package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventMove;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

public class LongJump extends Module {

	public static double boost = 3.0D;

	public LongJump() {
		super(EventManager.e(Event.decode("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventMove) {
			EventMove move = (EventMove) event;
			if (mc.player.moveForward == 0.0F && mc.player.moveStrafing == 0.0F) {
				return;
			}
			if (mc.player.onGround) {
				// jump and push along the way the player faces
				mc.player.jump();
				move.y = mc.player.motionY;
				double yaw = Math.toRadians(mc.player.rotationYaw + 90.0F);
				double speed = 0.2873D * boost;
				move.x = Math.cos(yaw) * speed;
				move.z = Math.sin(yaw) * speed;
				mc.player.motionX = move.x;
				mc.player.motionZ = move.z;
			}
		}
	}
}
