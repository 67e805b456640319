package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.Wrapper;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.BlockPos2;
import unnamed.EntityEffectPacket2;
import unnamed.EnumFacing2;
import unnamed.ItemTemplate;
import unnamed.PlayerBlockPlacement;
import unnamed.WeaponItem;

public class LessHit extends Module {

	// ticks the sword stays raised after being hit
	public static int ticks = 10;
	private int blockTicks;

	public LessHit() {
		super(EventManager.e(Event.decode("")), 0, Category.COMBAT, true, new Color(255, 0, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			boolean sword = mc.player.getHeldItem() != null && mc.player.getHeldItem().getItem() instanceof WeaponItem;
			if (mc.player.hurtTime == 9 && sword) {
				// raise the sword after a hit so the next hits do less damage
				if (blockTicks <= 0) {
					Wrapper.sendPacket(new PlayerBlockPlacement(mc.player.inventory.getCurrentItem()));
				}
				blockTicks = ticks;
			} else if (blockTicks > 0 && --blockTicks == 0) {
				Wrapper.sendPacket(new EntityEffectPacket2(ItemTemplate.RELEASE_USE_ITEM, BlockPos2.ORIGIN, EnumFacing2.DOWN));
			}
		}
	}

	@Override
	public void onDisable() {
		blockTicks = 0;
	}
}
