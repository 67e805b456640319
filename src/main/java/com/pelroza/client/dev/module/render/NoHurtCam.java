package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.realms.RealmsAnvilLevelStorageSource;

import unnamed.bru;

public class NoHurtCam extends Module {

  public NoHurtCam() {
    super(RealmsAnvilLevelStorageSource.H_3(bru.e("")), 0, Category.RENDER, true, new Color(153, 50, 204).getRGB());
  }

  @Override
  public void onEvent(Event event) {

  }
}
