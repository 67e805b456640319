package com.pelroza.client.dev.module.world;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPacketSent;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.EntityEffectPacket2;
import unnamed.ItemTemplate;

public class FastBreak extends Module {

	public FastBreak() {
		super(EventManager.e(Event.decode("")), 0, Category.WORLD, true, new Color(255, 51, 153).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPacketSent) {
			EventPacketSent sent = (EventPacketSent) event;
			if (sent.getPacket() instanceof EntityEffectPacket2) {
				EntityEffectPacket2 dig = (EntityEffectPacket2) sent.getPacket();
				// finish the block as soon as digging starts
				if (dig.getEntity() == ItemTemplate.START_DESTROY_BLOCK) {
					mc.player.connection.sendPacket(new EntityEffectPacket2(ItemTemplate.STOP_DESTROY_BLOCK, dig.getValue(), dig.getEffect()));
				}
			}
		}
	}
}
