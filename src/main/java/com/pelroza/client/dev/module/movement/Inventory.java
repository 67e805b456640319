package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPacketSent;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;

import net.minecraft.client.ClientBrandRetriever;
import unnamed.ChatScreen;
import unnamed.KeyBinding2;
import unnamed.PacketByteValue;
import net.minecraft.optifine.HttpResponse;
import net.minecraft.optifine.RangeListInt;

import org.lwjgl.input.Keyboard;

import unnamed.StructurePieceLimit;

public class Inventory extends Module {
	
	public final Value<Boolean> cancelClose = new Value<Boolean>(this, HttpResponse.H(RangeListInt.H("")), false);

	public Inventory() {
		super(ClientBrandRetriever.H(StructurePieceLimit.decode("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			if (mc.currentScreen != null) {
				if (!(mc.currentScreen instanceof ChatScreen)) {
					// keep movement keys working while a screen is open
					for (KeyBinding2 binding : new KeyBinding2[] {mc.gameSettings.keyForward, mc.gameSettings.keyBack, mc.gameSettings.keyLeft, mc.gameSettings.keyRight, mc.gameSettings.keyJump}) {
						KeyBinding2.setEnabled(binding.getKeyCode(), Keyboard.isKeyDown(binding.getKeyCode()));
					}
				}
			}
		} else if (event instanceof EventPacketSent) {
			EventPacketSent eventPacketSent = (EventPacketSent) event;

			if (eventPacketSent.getPacket() instanceof PacketByteValue && cancelClose.getValue()) {
				eventPacketSent.setCancelled(true);
			}
		}
	}

}
