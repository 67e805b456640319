package com.pelroza.client.dev.module.world;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.MovementPacket;
import unnamed.PlayerEntity;

public class Paralyze extends Module {

	public static int packets = 1000;

	public Paralyze() {
		super(EventManager.e(Event.decode("")), 0, Category.WORLD, true, new Color(255, 51, 153).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			// standing inside another player: flood movement packets so the pair is pushed apart and held
			for (Object o : mc.world.playerEntities) {
				if (o instanceof PlayerEntity && o != mc.player && mc.player.getDistanceToEntity((PlayerEntity) o) < 1.0F) {
					for (int i = 0; i < packets; i++) {
						mc.player.connection.sendPacket(new MovementPacket(mc.player.onGround));
					}
					return;
				}
			}
		}
	}
}
