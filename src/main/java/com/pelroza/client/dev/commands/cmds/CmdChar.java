package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.commands.CommandManager;

import net.minecraft.pathfinding.PathNavigate;

import unnamed.ItemListBuilder;
import unnamed.BoundsTracker;
import unnamed.WrappedException;

public class CmdChar
extends Command {
    @Override
    public String getUsage() {
        return BoundsTracker.unscrambleA(WrappedException.unscrambleCause(""));
    }

    public CmdChar() {
        super(BoundsTracker.unscrambleA(PathNavigate.H("")));
    }

    @Override
    public void execute(String input, String[] args) {
        try {
            Client.getCommandManager();
            CommandManager.prefix = args[0].charAt(0);
            String message = BoundsTracker.unscrambleA(PathNavigate.H(""));
            Client.getCommandManager();
            Client.sendChatMessage(message + CommandManager.prefix);
        }
        catch (Exception exception) {
            Client.sendChatMessage(ItemListBuilder.decode(WrappedException.unscrambleCause("")) + this.getUsage());
        }
    }

    @Override
    public String getDescription() {
        return ItemListBuilder.decode(PathNavigate.H(""));
    }
}
