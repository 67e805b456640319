package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventRenderIn3D;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.utils.OGLRender;

import java.awt.Color;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.optifine.CloudRenderer;

import unnamed.cmm;

public class Tracers extends Module {

	public Tracers() {
		super(CloudRenderer.e(cmm.H("")), 0, Category.RENDER, true, new Color(153, 50, 204).getRGB());
	}

	public void drawLine(Color color,
						  double x1,
						  double y1,
						  double z1) {
		OGLRender.drawTracerLine(x1, y1, z1, color, 0.45F, 1.0F);
	}

	public void renderTracer(EntityLivingBase entity) {
		Color color = new Color(0, 150, 200);

		if (!entity.g_3() && (entity instanceof EntityPlayer)) {
			if (Client.getFriendList().isFriend(entity.H_7()))
				color = new Color(0, 250, 0);
		}

		double posX = entity.A + (entity.s - entity.A) * mc.P.m;
		mc.H_3();
		double x = posX - RenderManager.G;
		double posY = entity.K + (entity.B - entity.K) * mc.P.m;
		mc.H_3();
		double y = posY - RenderManager.k;
		double posZ = entity.ka + (entity.I - entity.ka) * mc.P.m;
		mc.H_3();

		drawLine(color, x, y, posZ - RenderManager.B);
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventRenderIn3D) {
			for (Object o : ((WorldClient) mc.b).i) {
				if (!(o instanceof EntityLivingBase))
					continue;

				EntityLivingBase e = (EntityLivingBase) o;

				if (e instanceof EntityPlayer && (e != mc.ia) && !e.g_3())
					renderTracer(e);
			}

		}
	}
}
