package com.pelroza.client.dev.module.chat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventSendMessage;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.realms.RealmsAnvilLevelStorageSource;

import unnamed.AbstractModelKey;
import unnamed.ChunkArray;

public class NoSpaces extends Module {

    public NoSpaces(){
        super (ChunkArray.decodeXorB(RealmsAnvilLevelStorageSource.e("")), 0, Category.CHAT, true, new Color(255, 215, 0).getRGB());
        this.setTag(AbstractModelKey.xorDecodeEven(EntityMoveHelper.e("")));
    }

    @Override
    public void onEvent(Event event) {
        if(event instanceof EventSendMessage) {
            EventSendMessage e = (EventSendMessage)event;
            e.setMessage(e.getMessage().replace(ChunkArray.decodeXorB(RealmsAnvilLevelStorageSource.e("")), ""));
        }
    }


}
