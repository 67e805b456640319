package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.Wrapper;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPostMotion;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.module.world.Scaffold;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;

import org.lwjgl.input.Keyboard;

import unnamed.Entity2;
import unnamed.EntityLivingBase2;
import unnamed.PlayerBlockPlacement;
import unnamed.WeaponItem;

public class KillAura extends Module {

	public static Value<Boolean> autoBlock;
	public static double range = 4.2D;
	public static int delay = 100;
	private long lastAttack;
	private EntityLivingBase2 target;

	public KillAura() {
		super(EventManager.e(Event.decode("")), Keyboard.KEY_R, Category.COMBAT, true, new Color(255, 0, 0).getRGB());
		autoBlock = new Value<Boolean>(this, EventManager.e(Event.decode("")), true);
	}

	private EntityLivingBase2 findTarget() {
		EntityLivingBase2 best = null;
		for (Object o : mc.world.loadedEntityList) {
			if (!(o instanceof EntityLivingBase2) || o == mc.player) {
				continue;
			}
			EntityLivingBase2 entity = (EntityLivingBase2) o;
			if (!entity.isEntityAlive() || entity.getHealth() <= 0.0F || mc.player.getDistanceToEntity(entity) > range) {
				continue;
			}
			if (best == null || mc.player.getDistanceToEntity(entity) < mc.player.getDistanceToEntity(best)) {
				best = entity;
			}
		}
		return best;
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			EventPreMotion pre = (EventPreMotion) event;
			target = findTarget();
			if (target != null) {
				float[] rotations = Scaffold.getRotationsTo((Entity2) target);
				pre.setYaw(rotations[0]);
				pre.setPitch(rotations[1]);
			}
		} else if (event instanceof EventPostMotion) {
			if (target == null) {
				return;
			}
			long now = System.currentTimeMillis();
			if (now - lastAttack >= delay) {
				lastAttack = now;
				mc.player.swingItem();
				mc.playerController.attackEntity(mc.player, target);
				if (autoBlock.getValue() && mc.player.getHeldItem() != null && mc.player.getHeldItem().getItem() instanceof WeaponItem) {
					Wrapper.sendPacket(new PlayerBlockPlacement(mc.player.inventory.getCurrentItem()));
				}
			}
		}
	}

	@Override
	public void onDisable() {
		target = null;
	}
}
