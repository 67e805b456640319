package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPostMotion;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.PacketIntPair;
import unnamed.PacketType;
import net.minecraft.util.MouseHelper;

import unnamed.PacketUtil;

public class Sneak extends Module {
	public Sneak() {
		 super(MouseHelper.e(PacketUtil.xorDecode("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
	}
	
	@Override
	public void onEvent(Event event) {
		   if (event instanceof EventPreMotion) {
		     mc.getNetHandler().sendPacket(new PacketIntPair(mc.player, PacketType.START_SNEAKING));
		     mc.getNetHandler().sendPacket(new PacketIntPair(mc.player, PacketType.START_SNEAKING));
		     mc.getNetHandler().sendPacket(new PacketIntPair(mc.player, PacketType.STOP_SNEAKING));
		   }else if (event instanceof EventPostMotion) {
			 mc.getNetHandler().sendPacket(new PacketIntPair(mc.player, PacketType.START_SNEAKING));
		     mc.getNetHandler().sendPacket(new PacketIntPair(mc.player, PacketType.START_SNEAKING));
		   }
		}
	@Override
	public void onDisable() {  
		mc.getNetHandler().sendPacket(new PacketIntPair(mc.player, PacketType.STOP_SNEAKING));
		
	}
}
