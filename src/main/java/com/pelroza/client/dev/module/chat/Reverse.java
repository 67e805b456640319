package com.pelroza.client.dev.module.chat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventSendMessage;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.clickgui.UIItem;

import java.awt.Color;

import net.minecraft.client.renderer.chunk.ChunkCompileTaskGenerator;
import net.minecraft.world.DifficultyInstance;

import unnamed.RailConnector;

public class Reverse extends Module {

    public Reverse(){
        super(UIItem.xorDecodeA(DifficultyInstance.e("")), 0, Category.CHAT, true, new Color(255, 215, 0).getRGB());
        this.setTag(RailConnector.unscrambleEven(ChunkCompileTaskGenerator.e("")));
    }

    @Override
    public void onEvent(Event event) {
        if(event instanceof EventSendMessage) {
            EventSendMessage e = (EventSendMessage)event;
            String msg = e.getMessage();
            String getString = "";
            for(int i=msg.toCharArray().length-1;i>=0;i--) {
                getString = getString + msg.toCharArray()[i];
            }
            e.setMessage(getString);
        }
    }


}
