package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.utils.EntityHelper;

import java.awt.Color;

import unnamed.ClientPlayerEntity;

import unnamed.LaunchConfig;
import unnamed.Pair;

public class Jesus extends Module {

	public Jesus() {
		super(Pair.decodeReversed(LaunchConfig.xorDecode("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}
	@Override
	public void onEvent(Event event) {
		
		if(event instanceof EventPreMotion) {
			
			if(EntityHelper.isInLiquid() && !mc.player.isSneaking()) {
				mc.player.onGround = true;
				((ClientPlayerEntity) mc.player).motionY = 0.038F;
				mc.player.fallDistance = 0.42f;
			}
			
		}
		
	}

}
