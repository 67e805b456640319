package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.Wrapper;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPostMotion;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.module.combat.KillAura;
import com.pelroza.client.dev.utils.FileUtils;

import java.awt.Color;

import net.minecraft.client.model.ModelBox;
import unnamed.EntityEffectPacket2;
import unnamed.ItemTemplate;
import unnamed.PlayerBlockPlacement;
import unnamed.BlockPos2;
import unnamed.EnumFacing2;

public class NoSlowDown extends Module {
	
	public NoSlowDown() {
		super(ModelBox.e(FileUtils.decode("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}
	
	@Override
	public void onEvent(Event event) {
		if(event instanceof EventPreMotion) {
			if(mc.player.isBlocking()) {
				Wrapper.sendPacket(new EntityEffectPacket2(ItemTemplate.RELEASE_USE_ITEM, BlockPos2.ORIGIN, EnumFacing2.DOWN));
			}
		}else if(event instanceof EventPostMotion) {
			if(mc.player.isBlocking()) {
				if(!KillAura.autoBlock.getValue()) {
					Wrapper.sendPacket(new PlayerBlockPlacement(new BlockPos2(-1, -1, -1), 255, mc.player.inventory.getCurrentItem(), 0, 0, 0));
				}
			}
		}
	}

}
