package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.ClientPlayerEntity;
import unnamed.Blocks2;
import net.minecraft.util.AxisAlignedBB;
import unnamed.BlockPos2;
import unnamed.KeyBinding2;
import net.minecraft.world.gen.structure.StructureBoundingBox;

import unnamed.BufferSetHolder;
import unnamed.PropertyRegistry;

public class Eagle extends Module {

	public Eagle() {
		super(PropertyRegistry.decodeXorA(BufferSetHolder.decode("")), 0, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
		setTag(StructureBoundingBox.H(AxisAlignedBB.H("")));
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {

			mc.rightClickDelayTimer = 0;
		
			// hold sneak while the block below the player is air
			BlockPos2 blockPos = new BlockPos2(mc.player.posX, ((ClientPlayerEntity) mc.player).posY - 1D, ((ClientPlayerEntity) mc.player).posZ);
			if(mc.world.getBlockState(blockPos).getBlock() == Blocks2.air){
				KeyBinding2.setEnabled(mc.gameSettings.keySneak.getKeyCode(), true);
			}else {
				KeyBinding2.setEnabled(mc.gameSettings.keySneak.getKeyCode(), false);
			}
		} else {
			BlockPos2 blockPos = new BlockPos2(mc.player.posX, ((ClientPlayerEntity) mc.player).posY - 1D, ((ClientPlayerEntity) mc.player).posZ);
			if (!(mc.world.getBlockState(blockPos).getBlock() == Blocks2.air)) {
				KeyBinding2.setEnabled(mc.gameSettings.keySneak.getKeyCode(), false);
			}
		}

	}
}
