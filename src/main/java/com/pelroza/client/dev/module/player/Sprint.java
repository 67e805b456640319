package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraft.world.gen.structure.StructureBoundingBox;

public class Sprint extends Module {
	public Sprint() {
		 super(StructureBoundingBox.H(PlayerUsageSnooper.e("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
	    if (event instanceof EventPreMotion && this.mc.player.getFoodStats().getFoodLevel() > 6 && !this.mc.player.isSneaking() && this.mc.player.moveForward > 0.0f) {
	        this.mc.player.setSprinting(true);
	    }
	}
}
