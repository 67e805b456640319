package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventRenderIn3D;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.utils.Testa1;

import java.awt.Color;

import net.minecraft.client.renderer.block.statemap.BlockStateMapper;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.optifine.ReflectorMethod;
import net.minecraft.world.gen.structure.ComponentScatteredFeaturePieces;

import org.lwjgl.opengl.GL11;

import unnamed.Entity2;
import unnamed.GameClient;
import unnamed.GlCompat;
import unnamed.ItemSpecialFood;
import unnamed.ItemStack2;
import unnamed.PlayerEntity;
import unnamed.PotionItem;
import unnamed.SharedTessellator;
import unnamed.TimeText;

public class NameTags extends Module {

	public NameTags() {
		super(ComponentScatteredFeaturePieces.H(CompressedStreamTools.H("")), 0, Category.RENDER, true,
				new Color(153, 50, 204).getRGB());
	}

	private String buildLabel(PlayerEntity p) {
		String name = TimeText.stripColorCodes(p.getDisplayName().getFormattedText());
		int round = (int) Math.ceil(p.getHealth());

		return name + ReflectorMethod.e(BlockStateMapper.H("")) + round;
	}

	private float getNameScale(PlayerEntity p) {
		float scale = mc.player.getDistanceToEntity((Entity2) p)/4;
		return scale <= 1.5F ? 1.5F : scale;
	}

	private int getNameColor(PlayerEntity p) {
		if (Client.getFriendList().isFriend(p)) return new Color(0, 250, 0).getRGB();
		if (hasConsumable(p, p.getHeldItem())) return new Color(255, 255, 0).getRGB();
		int color = 0xFFFFFF;
		if (p.isSneaking()) {
			color = new Color(255, 0, 0).getRGB();
		}
		return color;
	}

	private boolean hasConsumable(PlayerEntity p, ItemStack2 i) {
		return i != null && (p.isUsingItem()
				&& i.getItem() instanceof ItemSpecialFood
				|| i.getItem() instanceof PotionItem);
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventRenderIn3D) {
			if (!GameClient.isGuiEnabled())
				return;

			EventRenderIn3D eventRender = (EventRenderIn3D) event;
			for (Object o : mc.world.playerEntities) {
				PlayerEntity p = (PlayerEntity) o;
				if (p == null || p == mc.player || !p.isEntityAlive())
					continue;

				double x = (p.lastTickPosX + (p.posX - p.lastTickPosX) * eventRender.getPartialTicks()) - mc.getRenderManager().entityX;
				double y = (p.lastTickPosY + (p.posY - p.lastTickPosY) * eventRender.getPartialTicks()) - mc.getRenderManager().entityY;
				double z = (p.lastTickPosZ + (p.posZ - p.lastTickPosZ) * eventRender.getPartialTicks()) - mc.getRenderManager().entityZ;

				GL11.glPolygonOffset(-120000.0F, -120000.0F);

				renderNameTag(p, x, y, z);

				GL11.glPolygonOffset(120000.0F, 120000.0F);
			}

		}
	}

	protected void renderNameTag(PlayerEntity p, double x, double y, double z) {
		String nome = buildLabel(p);
		float f = 0.016666668F * getNameScale(p);

		GL11.glPushMatrix();
		GL11.glTranslatef((float) x, (float) y + p.height + 0.5F, (float) z);
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-mc.getRenderManager().entityYaw, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(mc.getRenderManager().entityPitch, 1.0F, 0.0F, 0.0F);
		GL11.glScalef(-f, -f, f);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDepthMask(false);
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glEnable(GL11.GL_BLEND);
		GlCompat.blendFuncSeparate(770, 771, 1, 0);

		SharedTessellator tessellator = SharedTessellator.getInstance();

		int health = 0;

		if (p.isSneaking()) health = 4;

		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glPushMatrix();
		GL11.glPopMatrix();
		GL11.glEnable(GL11.GL_TEXTURE_2D);

		Testa1.drawOutlinedRect(
				-mc.fontRenderer.getStringWidth(nome) / 2 - 3,
				health - 3,
				-mc.fontRenderer.getStringWidth(nome) / 2 + mc.fontRenderer.getStringWidth(TimeText.stripColorCodes(nome)) + 3,
				health + 11,
				1.0F,
				new Color(100,150,200).getRGB(),
				new Color(0, 0, 0, 150).getRGB());

		mc.fontRenderer.drawString(nome, (float) (-mc.fontRenderer.getStringWidth(nome) / 2), (float) health, getNameColor(p));

		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthMask(true);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glPopMatrix();
	}

}
