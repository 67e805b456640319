package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.cur;
import unnamed.cxn;

public class Brightness
  extends Module
{
  private float savedBrightness;
  
  @Override
  public void onEvent(Event event)
  {
    if ((event instanceof EventPreMotion)) {
      this.mc.gameSettings.brightness = 100.0F;
    }
  }
  
  public Brightness()
  {
    super(cur.H(cxn.e("")), 0, Category.RENDER, true, new Color(153, 50, 204).getRGB());
  }
  
  @Override
  public void onEnable()
  {
    this.savedBrightness = this.mc.gameSettings.brightness;
  }
  
  @Override
  public void onDisable()
  {
    this.mc.gameSettings.brightness = this.savedBrightness;
  }
}
