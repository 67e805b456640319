package com.pelroza.client.dev.module.chat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventSendMessage;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.optifine.RangeListInt;
import net.minecraft.util.LongHashMap;

import unnamed.ItemRenderHelper;

public class SplitSpeak extends Module {

    public SplitSpeak(){
        super(LongHashMap.H(ItemRenderHelper.decodeXorB("")), 0, Category.CHAT, true, new Color(255, 215, 0).getRGB());
        this.setTag(RangeListInt.e(ClippingHelper.e("")));
    }

    @Override
    public void onEvent(Event event) {
        if(event instanceof EventSendMessage) {
            EventSendMessage e = (EventSendMessage)event;
            String msg = e.getMessage();
            String getString = "";
            for(char chars : msg.toCharArray()) {
                if(chars != ' ') {
                    getString = getString + chars + RangeListInt.e(ItemRenderHelper.decodeXorB(""));
                }
            }
            e.setMessage(getString.toUpperCase());
        }
    }


}
