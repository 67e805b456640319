package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventRenderIn3D;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.utils.OGLRender;

import java.awt.Color;

import net.minecraft.optifine.CloudRenderer;

import unnamed.EntityLivingBase2;
import unnamed.PlayerEntity;
import unnamed.WorldClient2;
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

	public void renderTracer(EntityLivingBase2 entity) {
		Color color = new Color(0, 150, 200);

		if (!entity.isInvisible() && (entity instanceof PlayerEntity)) {
			if (Client.getFriendList().isFriend((PlayerEntity) entity))
				color = new Color(0, 250, 0);
		}

		double posX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * mc.timer.renderPartialTicks;
		mc.getRenderManager();
		double x = posX - mc.getRenderManager().entityX;
		double posY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * mc.timer.renderPartialTicks;
		mc.getRenderManager();
		double y = posY - mc.getRenderManager().entityY;
		double posZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * mc.timer.renderPartialTicks;
		mc.getRenderManager();

		drawLine(color, x, y, posZ - mc.getRenderManager().entityZ);
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventRenderIn3D) {
			for (Object o : ((WorldClient2) mc.world).loadedEntityList) {
				if (!(o instanceof EntityLivingBase2))
					continue;

				EntityLivingBase2 e = (EntityLivingBase2) o;

				if (e instanceof PlayerEntity && (e != mc.player) && !e.isInvisible())
					renderTracer(e);
			}

		}
	}
}
