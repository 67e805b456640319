package com.pelroza.client.dev.module.chat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

import unnamed.MouseSettings;
import unnamed.CrashReport2;
import unnamed.CircularBuffer;

public class NameProtect extends Module {
	
    public static String protectedName = "";

    public NameProtect(){
        super(MouseSettings.scramble(ExtendedBlockStorage.H("")), 0, Category.CHAT, true, new Color(255, 215, 0).getRGB());
        this.setTag(CircularBuffer.decodeXorA(CrashReport2.unscrambleLeft("")));
    }

    @Override
    public void onEvent(Event event) { }

}
