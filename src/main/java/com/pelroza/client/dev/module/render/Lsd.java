package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.client.model.ModelBase;

import unnamed.ctx;

public class Lsd extends Module {

	public Lsd() {
		super(ModelBase.e(ctx.e("")), 0, Category.RENDER, true,
				new Color(153, 50, 204).getRGB());
	}

	@Override
	public void onEvent(Event event) {

	}
}
