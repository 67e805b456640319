package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPacketSent;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.EntityPositionPacket;
import unnamed.PacketIntPair;
import unnamed.PacketType;
import unnamed.PlayerStatus;

public class KnockBack extends Module {

	public KnockBack() {
		super(EventManager.e(Event.decode("")), 0, Category.COMBAT, true, new Color(255, 0, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPacketSent) {
			EventPacketSent sent = (EventPacketSent) event;
			if (sent.getPacket() instanceof EntityPositionPacket && ((EntityPositionPacket) sent.getPacket()).getAction() == PlayerStatus.ATTACK) {
				// restart sprinting before each hit so it deals sprint knockback
				mc.player.connection.sendPacket(new PacketIntPair(mc.player, PacketType.STOP_SPRINTING));
				mc.player.connection.sendPacket(new PacketIntPair(mc.player, PacketType.START_SPRINTING));
			}
		}
	}
}
