package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventRenderIn3D;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.utils.Testa1;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.statemap.BlockStateMapper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemAppleGold;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.optifine.ReflectorMethod;
import net.minecraft.util.StringUtils;
import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

import org.lwjgl.opengl.GL11;

public class NameTags extends Module {

	public NameTags() {
		super(ComponentScatteredFeaturePieces.H(CompressedStreamTools.H("")), 0, Category.RENDER, true,
				new Color(153, 50, 204).getRGB());
	}

	private String buildLabel(EntityPlayer p) {
		String name = StringUtils.H(p.H_3().H_4());
		int round = (int) Math.ceil(p.H_9());

		return name + ReflectorMethod.e(BlockStateMapper.H("")) + round;
	}

	private float getNameScale(EntityPlayer p) {
		float scale = mc.ia.H((Entity) p)/4;
		return scale <= 1.5F ? 1.5F : scale;
	}

	private int getNameColor(EntityPlayer p) {
		if (Client.getFriendList().isFriend(p.H_7())) return new Color(0, 250, 0).getRGB();
		if (hasConsumable(p, p.e_6())) return new Color(255, 255, 0).getRGB();
		int color = 0xFFFFFF;
		if (p.c_5()) {
			color = new Color(255, 0, 0).getRGB();
		}
		return color;
	}

	private boolean hasConsumable(EntityPlayer p, ItemStack i) {
		return i != null && (p.t()
				&& i.H_8() instanceof ItemAppleGold
				|| i.H_8() instanceof ItemPotion);
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventRenderIn3D) {
			if (!Minecraft.e_4())
				return;

			EventRenderIn3D eventRender = (EventRenderIn3D) event;
			for (Object o : mc.b.a) {
				EntityPlayer p = (EntityPlayer) o;
				if (p == null || p == mc.ia || !p.M_3())
					continue;

				double x = (p.A + (p.s - p.A) * eventRender.H()) - RenderManager.G;
				double y = (p.K + (p.B - p.K) * eventRender.H()) - RenderManager.k;
				double z = (p.ka + (p.I - p.ka) * eventRender.H()) - RenderManager.B;

				GL11.glPolygonOffset(-120000.0F, -120000.0F);

				renderNameTag(p, x, y, z);

				GL11.glPolygonOffset(120000.0F, 120000.0F);
			}

		}
	}

	protected void renderNameTag(EntityPlayer p, double x, double y, double z) {
		String nome = buildLabel(p);
		float f = 0.016666668F * getNameScale(p);

		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y + p.b + 0.5F, (float) z);
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-RenderManager.f, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(RenderManager.J, 1.0F, 0.0F, 0.0F);
		GL11.glScalef(-f, -f, f);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDepthMask(false);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.H(770, 771, 1, 0);

		Tessellator tessellator = Tessellator.j;

		int health = 0;

		if (p.c_5()) health = 4;

		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glPushMatrix();
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		Testa1.drawOutlinedRect(
				-mc.D.H(nome) / 2 - 3,
				health - 3,
				-mc.D.H(nome) / 2 + mc.D.H(StringUtils.H(nome)) + 3,
				health + 11,
				1.0F,
				new Color(100,150,200).getRGB(),
				new Color(0, 0, 0, 150).getRGB());

		mc.D.H(nome, (float) (-mc.D.H(nome) / 2), (float) health, getNameColor(p));

		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}

}
