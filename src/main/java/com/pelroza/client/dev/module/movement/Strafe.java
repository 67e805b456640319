package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventMove;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

public class Strafe extends Module {

	public Strafe() {
		super(EventManager.e(Event.decode("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventMove) {
			EventMove move = (EventMove) event;
			float forward = mc.player.movementInput.moveForward;
			float strafe = mc.player.movementInput.moveStrafe;
			if (forward == 0.0F && strafe == 0.0F) {
				return;
			}
			// keep the current speed but turn it to where the keys point
			double speed = Math.sqrt(move.x * move.x + move.z * move.z);
			float yaw = mc.player.rotationYaw;
			if (forward != 0.0F) {
				if (strafe > 0.0F) {
					yaw += forward > 0.0F ? -45 : 45;
				} else if (strafe < 0.0F) {
					yaw += forward > 0.0F ? 45 : -45;
				}
				if (forward < 0.0F) {
					yaw += 180.0F;
				}
			} else {
				yaw += strafe > 0.0F ? -90 : 90;
			}
			double rad = Math.toRadians(yaw + 90.0F);
			move.x = Math.cos(rad) * speed;
			move.z = Math.sin(rad) * speed;
		}
	}
}
