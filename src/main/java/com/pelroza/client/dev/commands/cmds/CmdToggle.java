package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.Module;

import net.minecraft.pathfinding.PathNavigate;

import unnamed.ItemListBuilder;
import unnamed.BoundsTracker;
import unnamed.WrappedException;

public class CmdToggle
extends Command {
    @Override
    public String getUsage() {
        return ItemListBuilder.decode(WrappedException.unscrambleCause(""));
    }

    public CmdToggle() {
        super(ItemListBuilder.decode(PathNavigate.H("")));
    }

    @Override
    public void execute(String input, String[] args) {
        try {
            Module module = Client.getModuleManager().getModuleByName(args[0]);
            module.toggle();
            Client.sendChatMessage(BoundsTracker.unscrambleA(PathNavigate.H("")) + module.getName()
                    + (module.isEnabled() ? ItemListBuilder.decode(PathNavigate.H("")) : BoundsTracker.unscrambleA(WrappedException.unscrambleCause(""))));
        }
        catch (Exception exception) {
            Client.sendChatMessage(BoundsTracker.unscrambleA(WrappedException.unscrambleCause("")) + this.getUsage());
        }
    }

    @Override
    public String getDescription() {
        return BoundsTracker.unscrambleA(PathNavigate.H(""));
    }
}
