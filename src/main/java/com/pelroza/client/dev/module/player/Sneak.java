package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPostMotion;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.network.play.client.C0BPacketEntityAction;
import net.minecraft.util.MouseHelper;

import unnamed.PacketUtil;

public class Sneak extends Module {
	public Sneak() {
		 super(MouseHelper.e(PacketUtil.xorDecode("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
	}
	
	@Override
	public void onEvent(Event event) {
		   if (event instanceof EventPreMotion) {
		     mc.H_7().H(new C0BPacketEntityAction(mc.ia, C0BPacketEntityAction.Action.G));
		     mc.H_7().H(new C0BPacketEntityAction(mc.ia, C0BPacketEntityAction.Action.G));
		     mc.H_7().H(new C0BPacketEntityAction(mc.ia, C0BPacketEntityAction.Action.E));
		   }else if (event instanceof EventPostMotion) {
			 mc.H_7().H(new C0BPacketEntityAction(mc.ia, C0BPacketEntityAction.Action.G));
		     mc.H_7().H(new C0BPacketEntityAction(mc.ia, C0BPacketEntityAction.Action.G));
		   }
		}
	@Override
	public void onDisable() {  
		mc.H_7().H(new C0BPacketEntityAction(mc.ia, C0BPacketEntityAction.Action.E));
		
	}
}
