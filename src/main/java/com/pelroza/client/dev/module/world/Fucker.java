package com.pelroza.client.dev.module.world;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.EventManager;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.BlockPos2;
import unnamed.Blocks2;
import unnamed.EntityEffectPacket2;
import unnamed.EnumFacing2;
import unnamed.ItemTemplate;

public class Fucker extends Module {

	public static int radius = 4;

	public Fucker() {
		super(EventManager.e(Event.decode("")), 0, Category.WORLD, true, new Color(255, 51, 153).getRGB());
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {
			EventPreMotion pre = (EventPreMotion) event;
			// breaks the first bed within reach, facing it
			for (int x = -radius; x <= radius; x++) {
				for (int y = -radius; y <= radius; y++) {
					for (int z = -radius; z <= radius; z++) {
						BlockPos2 pos = new BlockPos2(mc.player.posX + x, mc.player.posY + y, mc.player.posZ + z);
						if (mc.world.getBlockState(pos).getBlock() == Blocks2.bed) {
							float[] rotations = Scaffold.getRotationsToPos(pos.getX(), pos.getY(), pos.getZ());
							pre.setYaw(rotations[0]);
							pre.setPitch(rotations[1]);
							mc.player.swingItem();
							mc.player.connection.sendPacket(new EntityEffectPacket2(ItemTemplate.START_DESTROY_BLOCK, pos, EnumFacing2.UP));
							mc.player.connection.sendPacket(new EntityEffectPacket2(ItemTemplate.STOP_DESTROY_BLOCK, pos, EnumFacing2.UP));
							return;
						}
					}
				}
			}
		}
	}
}
