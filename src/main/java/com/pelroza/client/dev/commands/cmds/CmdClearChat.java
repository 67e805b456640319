package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.commands.Command;

import net.minecraft.client.renderer.DestroyBlockProgress;
import net.minecraft.optifine.NextTickHashSet;
import net.minecraft.world.chunk.ChunkPrimer;

import unnamed.ChatGui;
import unnamed.GameClient;
import unnamed.OsDetector;

public class CmdClearChat
extends Command {
    @Override
    public void execute(String input, String[] args) {
        GameClient.getInstance().ingameGui.statusRenderer = new ChatGui(GameClient.getInstance());
    }

    @Override
    public String getUsage() {
        return "";
    }

    @Override
    public String getDescription() {
        return ChunkPrimer.H(OsDetector.decryptStringB(""));
    }

    public CmdClearChat() {
        super(DestroyBlockProgress.H(NextTickHashSet.H("")));
    }
}
