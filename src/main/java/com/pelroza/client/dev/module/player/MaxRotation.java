package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.KeyedStringDecoder;
import unnamed.StatTracker;

public class MaxRotation extends Module {
	public MaxRotation() {
        super(StatTracker.unscrambleAlt(KeyedStringDecoder.decode("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
	}

	@Override
	public void onEvent(Event event) {
	}
}
