package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.ClientPlayerEntity;
import net.minecraft.nbt.NBTException;
import net.minecraft.optifine.Blender;
import net.minecraft.optifine.CustomAnimationFrame;

import unnamed.VertexArrayRenderer;

public class NoVoid extends Module {

	public NoVoid() {
		super(CustomAnimationFrame.H(NBTException.H("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			EventPreMotion eventPreMotion = (EventPreMotion) event;
			
			if ( mc.player.fallDistance >= 6f && !mc.player.isSneaking()) {
				((ClientPlayerEntity) mc.player).motionY = -0.08;
				mc.player.fallDistance = 0.0f;

			}
		}

	}

	@Override
	public void onEnable() {
		if(mc.isIntegratedServerRunning()) {
			
			
			Client.sendChatMessage(Blender.H(VertexArrayRenderer.decode("")));

			setEnabled(false);
			
			return;
		}
		
	}
}
