package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.client.model.ModelBase;

import unnamed.cop;

public class ChestESP
  extends Module
{
  public ChestESP()
  {
    super(cop.H(ModelBase.H_3("")), 0, Category.RENDER, true, new Color(153, 50, 204).getRGB());
  }
  
  @Override
  public void onEvent(Event event) {}
}
