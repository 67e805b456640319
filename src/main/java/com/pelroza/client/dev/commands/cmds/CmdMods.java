package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.ModManager;
import com.pelroza.client.dev.module.Module;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityLookHelper;

import unnamed.BiomeChunk;
import unnamed.CircularBuffer;

public class CmdMods
extends Command {
    @Override
    public void execute(String input, String[] args) {
        ArrayList<Module> modules = ModManager.getModules();
        String message = BiomeChunk.decodeString(CircularBuffer.decodeXorB("")) + modules.size()
                + EntityLookHelper.e(EntityAIBase.e(""));
        Iterator<Module> iterator = modules.iterator();
        while (iterator.hasNext()) {
            Module module = iterator.next();
            boolean last = !iterator.hasNext();
            message = message + (module.isEnabled() ? EntityLookHelper.e(EntityAIBase.e("")) : BiomeChunk.decodeString(CircularBuffer.decodeXorB(""))) + module.getName()
                    + (last ? EntityLookHelper.e(EntityAIBase.e("")) : BiomeChunk.decodeString(CircularBuffer.decodeXorB("")));
        }
        Client.sendChatMessage(message);
    }

    @Override
    public String getUsage() {
        return EntityLookHelper.e(EntityAIBase.e(""));
    }

    public CmdMods() {
        super(EntityLookHelper.e(EntityAIBase.e("")));
    }

    @Override
    public String getDescription() {
        return BiomeChunk.decodeString(CircularBuffer.decodeXorB(""));
    }
}
