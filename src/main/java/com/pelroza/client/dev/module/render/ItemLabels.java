package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventRenderIn3D;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.texture.Texture;
import com.pelroza.client.dev.utils.EntityHelper;
import com.pelroza.client.dev.utils.OGLRender;

import java.awt.Color;

import net.minecraft.client.gui.spectator.categories.SpectatorDetails;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;

import org.lwjgl.opengl.GL11;

import unnamed.bsq;
import unnamed.cty;

public class ItemLabels extends Module {

	public ItemLabels() {
		super(SpectatorDetails.e(Texture.decodeTextAlt("")), 0, Category.RENDER, true,
				new Color(153, 50, 204).getRGB());
	}

	public static void renderLabel(String text, Entity entity, int color, double offset, int chupapiche) {
		// the parameter is reused to hold the text width, used to size and centre the background
		color = mc.D.H(text);

		double distance = mc.ia.H(entity);
		GL11.glPushMatrix();
		OGLRender.enableRender3D(true);

		double[] pos = EntityHelper.getRenderPosition(entity);

		GL11.glTranslated(pos[0], pos[1], pos[2]);

		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		GL11.glScaled(-0.027D, -0.027D, 0.027D);

		offset = 10D - offset;

		if (distance > offset) {
			GL11.glScaled(distance / offset, distance / offset, distance / offset);
		}

		GL11.glRotatef(RenderManager.f, 0, 1, 0);
		GL11.glRotatef(-RenderManager.J, 1, 0, 0);
		GL11.glColor4f(0, 0, 0, 0.3F);
		GL11.glBegin(7);
		GL11.glVertex3d(-color / 2 - 2, -2, 0);
		GL11.glVertex3d(-color / 2 - 2, 9, 0);
		GL11.glVertex3d(color / 2 + 2, 9, 0);
		GL11.glVertex3d(color / 2 + 2, -2, 0);
		GL11.glEnd();
		GL11.glColor3f(1, 1, 1);
		GL11.glEnable(3553);

		mc.D.H(text, -color / 2, 0, chupapiche);

		GL11.glDisable(3553);
		OGLRender.disableRender3D(true);
		GL11.glPopMatrix();
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventRenderIn3D) {
			for (Object o : ((WorldClient) mc.b).i) {
				if (!(o instanceof EntityItem))
					continue;
				EntityItem i = (EntityItem) o;
				renderLabel(bsq.e(cty.e("")) + i.H_39().B + SpectatorDetails.e(Texture.decodeTextAlt("")) + i.H_39().H_12(), i, 1, 3D, 0xFFFFFF);
			}
		}
	}
}
