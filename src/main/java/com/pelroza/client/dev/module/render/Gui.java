package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Module;

import net.minecraft.client.model.ModelBase;
import net.minecraft.world.gen.feature.WorldGenerator;

public class Gui
  extends Module
{
  @Override
  public void onEvent(Event a) {}
  
  public Gui()
  {
    super(WorldGenerator.H(ModelBase.H_3("")), 54, false);
  }
  
  @Override
  public void onEnable()
  {
    if (this.mc.world != null) {
      this.mc.displayGuiScreen(Client.getInstance().getClickGui());
    }
  }
  
  @Override
  public void onDisable()
  {
    if (this.mc.world != null) {
      this.mc.displayGuiScreen(Client.getInstance().getClickGui());
    }
  }
  
  @Override
  public void onUpdate()
  {
    super.onUpdate();
  }
}
