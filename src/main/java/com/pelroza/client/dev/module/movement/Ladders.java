package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.ClientPlayerEntity;
import net.minecraft.client.renderer.StitcherException;
import net.minecraft.entity.boss.BossStatus;

import unnamed.FoodStats2;
import unnamed.SmoothFilter;

public class Ladders extends Module {

	public static boolean climbing = false;
	public static boolean onLadder = false;
	private int climbTicks;
	public static double climbDistance = 1.0;

	public Ladders() {
		super(BossStatus.H(StitcherException.H("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
		setTag(SmoothFilter.decodeReversed(FoodStats2.decode("")));
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			if (mc.player.isOnLadder()) {
				onLadder = true;
			} else if (!climbing) onLadder = false;

			if (mc.player.isCollidedHorizontally) {
				if (mc.player.isOnLadder()) {
					((ClientPlayerEntity) mc.player).motionY = 0.287299;
					climbing = true;
				} else if (climbing) {
					climbDistance++;
					if (climbDistance < 4) {
						((ClientPlayerEntity) mc.player).motionY = 0.287299;
						climbDistance = 0.0;
					} else climbing = false;
				}
			} else if (climbing) {
				if (onLadder) {
					mc.player.setSprinting(true);
					onLadder = false;
				}
				climbing = false;
			}
		}

	}

	@Override
	public void onDisable() {
		((ClientPlayerEntity) mc.player).stepHeight = 0.5f;
	}

}
