package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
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

			mc.Ha = 0;
		
			// hold sneak while the block below the player is air
			BlockPos blockPos = new BlockPos(mc.ia.s, ((EntityPlayerSP) mc.ia).B - 1D, ((EntityPlayerSP) mc.ia).I);
			if(mc.b.H_3(blockPos).H_4() == Blocks.NB){
				mc.da.gB.G = true;
			}else {
				mc.da.gB.G = false;
			}
		} else {
			BlockPos blockPos = new BlockPos(mc.ia.s, ((EntityPlayerSP) mc.ia).B - 1D, ((EntityPlayerSP) mc.ia).I);
			if (!(mc.b.H_3(blockPos).H_4() == Blocks.NB)) {
				mc.da.gB.G = false;
			}
		}

	}
}
