package com.pelroza.client.dev.module.chat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventSendMessage;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.client.renderer.RegionRenderCacheBuilder;

import unnamed.VanillaRecipes;
import unnamed.ChunkPrimer2;
import unnamed.RayTraceResult;

public class L3375p34k extends Module {

    public L3375p34k(){
        super(VanillaRecipes.decodeTextAlt(RegionRenderCacheBuilder.H("")), 0, Category.CHAT, true, new Color(255, 215, 0).getRGB());
        this.setTag(RayTraceResult.unscrambleString(ChunkPrimer2.decodeForward("")));
    }

    @Override
    public void onEvent(Event event) {
        if(event instanceof EventSendMessage) {
            EventSendMessage e = (EventSendMessage)event;
            String[] string = {"", "", "", "", VanillaRecipes.decodeTextAlt(ChunkPrimer2.decodeForward("")), RayTraceResult.unscrambleString(RegionRenderCacheBuilder.H(""))};
            String[] string1 = {VanillaRecipes.decodeTextAlt(ChunkPrimer2.decodeForward("")), RayTraceResult.unscrambleString(RegionRenderCacheBuilder.H("")), VanillaRecipes.decodeTextAlt(""), RayTraceResult.unscrambleString(ChunkPrimer2.decodeForward("")), RegionRenderCacheBuilder.H(""), VanillaRecipes.decodeTextAlt("")};
            String finaly = e.getMessage();
            for(byte b = 0; b < string.length; b++) {
                finaly = finaly.replaceAll(RayTraceResult.unscrambleString(ChunkPrimer2.decodeForward("")) + string[b], string1[b]);
            }
            e.setMessage(finaly);
        }
    }


}
