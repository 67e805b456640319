package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPacketSent;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;

import net.minecraft.client.ClientBrandRetriever;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.settings.KeyBinding;
import unnamed.PacketByteValue;
import net.minecraft.optifine.HttpResponse;
import net.minecraft.optifine.RangeListInt;

import org.lwjgl.input.Keyboard;

import unnamed.PieceWeight2;

public class Inventory extends Module {
	
	public final Value<Boolean> cancelClose = new Value<Boolean>(this, HttpResponse.H(RangeListInt.H("")), false);

	public Inventory() {
		super(ClientBrandRetriever.H(PieceWeight2.decode("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			if (mc.Za != null) {
				if (!(mc.Za instanceof GuiChat)) {
					// keep movement keys working while a screen is open
					for (KeyBinding binding : new KeyBinding[] {mc.da.wb, mc.da.xB, mc.da.nB, mc.da.Ta, mc.da.NB}) {
						KeyBinding.H(binding.H_4(), Keyboard.isKeyDown(binding.H_4()));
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
