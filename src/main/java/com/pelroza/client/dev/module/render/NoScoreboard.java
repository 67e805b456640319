package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.network.PacketThreadUtil;
import net.minecraft.world.gen.structure.StructureBoundingBox;

public class NoScoreboard extends Module {

  @Override
  public void onEvent(Event event) {

  }

  public NoScoreboard() {
    super(StructureBoundingBox.H(PacketThreadUtil.H("")), 0, Category.RENDER, true, new Color(153, 50, 204).getRGB());
  }
}
