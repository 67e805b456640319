package com.pelroza.client.dev.module.world;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventBlockBB;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.AxisAlignedBB2;
import unnamed.PositionLookPacket;

public class Phase extends Module {

	public Phase() {
		super(EventManager.e(Event.decode("")), 0, Category.WORLD, true, new Color(255, 51, 153).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventBlockBB) {
			EventBlockBB bb = (EventBlockBB) event;
			// walls above the feet lose their box while pushing into them
			if (bb.getBoundingBox() != null && bb.getBoundingBox().maxY > mc.player.getEntityBoundingBox().minY && mc.player.isCollidedHorizontally) {
				bb.setBoundingBox((AxisAlignedBB2) null);
			}
		} else if (event instanceof EventPreMotion) {
			if (mc.player.isCollidedHorizontally && mc.player.onGround) {
				double yaw = Math.toRadians(mc.player.rotationYaw + 90.0F);
				double x = mc.player.posX + Math.cos(yaw) * 0.5D;
				double z = mc.player.posZ + Math.sin(yaw) * 0.5D;
				mc.player.connection.sendPacket(new PositionLookPacket(x, mc.player.posY, z, true));
				mc.player.setPosition(x, mc.player.posY, z);
			}
		}
	}
}
