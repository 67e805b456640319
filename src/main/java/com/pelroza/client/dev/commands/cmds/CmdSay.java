package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.client.renderer.DestroyBlockProgress;
import net.minecraft.optifine.NextTickHashSet;
import net.minecraft.world.chunk.ChunkPrimer;

import unnamed.OsDetector;
import unnamed.TextPacket3;

public class CmdSay
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            // the rest of the line goes to the server as it is, even when it starts with the prefix
            String message = input.substring(this.getName().length()).trim();
            if (args.length == 0 || message.isEmpty()) {
                Client.sendChatMessage(ChunkPrimer.H(OsDetector.decryptStringB("")) + this.getUsage());
                return;
            }
            mc.player.connection.sendPacket(new TextPacket3(message));
        }
        catch (Exception exception) {
            Client.sendChatMessage(ChunkPrimer.H(OsDetector.decryptStringB("")) + this.getUsage());
        }
    }

    @Override
    public String getUsage() {
        return DestroyBlockProgress.H(NextTickHashSet.H(""));
    }

    @Override
    public String getDescription() {
        return ChunkPrimer.H(OsDetector.decryptStringB(""));
    }

    public CmdSay() {
        super(DestroyBlockProgress.H(NextTickHashSet.H("")));
    }
}
