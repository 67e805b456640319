package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPacketSent;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import unnamed.FullLookPacket;
import unnamed.LookPacket;
import unnamed.MovementPacket;
import unnamed.Packet2;
import unnamed.PositionLookPacket;

public class Blink extends Module {

	private final List<Packet2> held = new ArrayList<Packet2>();
	private boolean flushing;

	public Blink() {
		super(EventManager.e(Event.decode("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPacketSent) {
			EventPacketSent sent = (EventPacketSent) event;
			Packet2 packet = sent.getPacket();
			// hold back the movement packets until the module is turned off
			if (!flushing && (packet instanceof PositionLookPacket || packet instanceof FullLookPacket || packet instanceof LookPacket || packet instanceof MovementPacket)) {
				held.add(packet);
				sent.setCancelled(true);
			}
		} else if (event instanceof EventPreMotion) {
			setSuffix(EventManager.e(Event.decode("")) + held.size());
		}
	}

	@Override
	public void onEnable() {
		held.clear();
	}

	@Override
	public void onDisable() {
		flushing = true;
		for (Packet2 packet : held) {
			mc.player.connection.sendPacket(packet);
		}
		held.clear();
		flushing = false;
	}
}
