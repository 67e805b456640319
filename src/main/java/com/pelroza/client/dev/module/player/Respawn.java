package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.NodeProcessor2;
import unnamed.PositionedState;

public class Respawn extends Module{
      public Respawn() {
    	 super(PositionedState.unscrambleBackward(NodeProcessor2.unscrambleA("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
      }
      
      @Override
  	   public void onEvent(Event event) {
        if (event instanceof EventPreMotion) {
           if(mc.player.isDead) {
        	   mc.player.onRespawn();    	   
            }	 
      	}
      }
}
