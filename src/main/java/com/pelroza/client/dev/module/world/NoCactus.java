package com.pelroza.client.dev.module.world;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventBlockBB;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.AxisAlignedBB2;
import unnamed.BlockPos2;
import unnamed.Blocks2;

public class NoCactus extends Module {

	public NoCactus() {
		super(EventManager.e(Event.decode("")), 0, Category.WORLD, true, new Color(255, 51, 153).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventBlockBB) {
			EventBlockBB bb = (EventBlockBB) event;
			BlockPos2 pos = bb.getPos();
			// a full block box: the player stands beside the cactus without touching it
			if (pos != null && mc.world.getBlockState(pos).getBlock() == Blocks2.cactus) {
				bb.setBoundingBox(new AxisAlignedBB2(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1));
			}
		}
	}
}
