package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraftforge.client.model.TRSRTransformation;

import unnamed.aqq;

public class WallHack extends Module {

	public static Value<Boolean> throughWalls, showInvisible, showItems;

	public WallHack() {
		super(aqq.H_4(ChunkCompileTaskGenerator.e("")), 0, Category.RENDER, true,
				new Color(153, 50, 204).getRGB());
		throughWalls = new Value<>(this, TRSRTransformation.H(EntityJumpHelper.H("")), true);
		showInvisible = new Value<>(this, aqq.H_4(ChunkCompileTaskGenerator.e("")), false);
		showItems = new Value<>(this, TRSRTransformation.H(EntityJumpHelper.H("")), false);
	}

	@Override
	public void onEvent(Event event) {
	}

}
