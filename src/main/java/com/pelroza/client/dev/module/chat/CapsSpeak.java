package com.pelroza.client.dev.module.chat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventSendMessage;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.alt.AltLoginThread;

import java.awt.Color;

import net.minecraft.optifine.CrashReporter;
import net.minecraft.world.Teleporter;

import unnamed.TextDecoder;

public class CapsSpeak extends Module {

    public CapsSpeak(){
        super (TextDecoder.decodeXorReverse(Teleporter.H("")), 0, Category.CHAT, true, new Color(255, 215, 0).getRGB());
        this.setTag(CrashReporter.H(AltLoginThread.xorDecode("")));
    }

    @Override
    public void onEvent(Event event) {
        if(event instanceof EventSendMessage) {
            EventSendMessage e = (EventSendMessage)event;
            String[] strings = e.getMessage().split(CrashReporter.H(Teleporter.H("")));
            String finaly = "";
            for(String string : strings) {
                if(string.length() > 1)
                    finaly += string.substring(0, 1).toUpperCase() + string.substring(1) + TextDecoder.decodeXorReverse(AltLoginThread.xorDecode(""));
                else {
                    finaly += string.toUpperCase() + CrashReporter.H(Teleporter.H(""));
                }
            }
            e.setMessage(finaly);
        }
    }


}
