package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.commands.CommandManager;

import java.util.Iterator;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityLookHelper;

import unnamed.BiomeChunk;
import unnamed.CircularBuffer;

public class CmdCommands
extends Command {
    @Override
    public void execute(String input, String[] args) {
        String message = EntityLookHelper.e(EntityAIBase.e("")) + (CommandManager.commands.size() - 1)
                + BiomeChunk.decodeString(CircularBuffer.decodeXorB(""));
        Iterator<Command> iterator = CommandManager.commands.iterator();
        while (iterator.hasNext()) {
            Command command = iterator.next();
            boolean last = CommandManager.commands.indexOf(command) == CommandManager.commands.size() - 1;
            if (command == this) continue;
            message = message + EntityLookHelper.e(EntityAIBase.e("")) + command.getName()
                    + (last ? BiomeChunk.decodeString(CircularBuffer.decodeXorB("")) : EntityLookHelper.e(EntityAIBase.e("")));
        }
        Client.sendChatMessage(message);
    }

    @Override
    public String getUsage() {
        return BiomeChunk.decodeString(CircularBuffer.decodeXorB(""));
    }

    public CmdCommands() {
        super(BiomeChunk.decodeString(CircularBuffer.decodeXorB("")));
    }

    @Override
    public String getDescription() {
        return EntityLookHelper.e(EntityAIBase.e(""));
    }
}
