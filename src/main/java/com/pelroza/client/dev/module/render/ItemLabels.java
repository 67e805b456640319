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

import org.lwjgl.opengl.GL11;

import unnamed.Entity2;
import unnamed.EntityFishHook;
import unnamed.WorldClient2;
import unnamed.bsq;
import unnamed.cty;

public class ItemLabels extends Module {

	public ItemLabels() {
		super(SpectatorDetails.e(Texture.decodeTextAlt("")), 0, Category.RENDER, true,
				new Color(153, 50, 204).getRGB());
	}

	public static void renderLabel(String text, Entity2 entity, int color, double offset, int chupapiche) {
		// the parameter is reused to hold the text width, used to size and centre the background
		color = mc.fontRenderer.getStringWidth(text);

		double distance = mc.player.getDistanceToEntity(entity);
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

		GL11.glRotatef(mc.getRenderManager().entityYaw, 0, 1, 0);
		GL11.glRotatef(-mc.getRenderManager().entityPitch, 1, 0, 0);
		GL11.glColor4f(0, 0, 0, 0.3F);
		GL11.glBegin(7);
		GL11.glVertex3d(-color / 2 - 2, -2, 0);
		GL11.glVertex3d(-color / 2 - 2, 9, 0);
		GL11.glVertex3d(color / 2 + 2, 9, 0);
		GL11.glVertex3d(color / 2 + 2, -2, 0);
		GL11.glEnd();
		GL11.glColor3f(1, 1, 1);
		GL11.glEnable(3553);

		mc.fontRenderer.drawString(text, -color / 2, 0, chupapiche);

		GL11.glDisable(3553);
		OGLRender.disableRender3D(true);
		GL11.glPopMatrix();
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventRenderIn3D) {
			for (Object o : ((WorldClient2) mc.world).loadedEntityList) {
				if (!(o instanceof EntityFishHook))
					continue;
				EntityFishHook i = (EntityFishHook) o;
				renderLabel(bsq.e(cty.e("")) + i.getItemStack().stackSize + SpectatorDetails.e(Texture.decodeTextAlt("")) + i.getItemStack().getDisplayName(), i, 1, 3D, 0xFFFFFF);
			}
		}
	}
}
