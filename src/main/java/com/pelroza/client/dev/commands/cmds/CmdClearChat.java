package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.commands.Command;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.renderer.DestroyBlockProgress;
import net.minecraft.optifine.NextTickHashSet;
import net.minecraft.world.chunk.ChunkPrimer;

import unnamed.OsDetector;

public class CmdClearChat
extends Command {
    @Override
    public void execute(String input, String[] args) {
        Minecraft.H_32().aa.e = new GuiNewChat(Minecraft.H_32());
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
