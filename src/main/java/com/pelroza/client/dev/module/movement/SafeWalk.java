package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventSafewalk;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.world.biome.WorldChunkManager;

import unnamed.StructureComponent2;

public class SafeWalk extends Module {

	public SafeWalk() {
		super(StructureComponent2.decode(WorldChunkManager.H("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}
	
	@Override
	public void onEvent(Event event) {
		if(event instanceof EventSafewalk) {
			if(event instanceof EventSafewalk) {
				EventSafewalk eventSafeWalk = (EventSafewalk)event;
				
			if(mc.player.onGround) {
				eventSafeWalk.markSafe();
			}
				
			}
		}
		
	}
}
