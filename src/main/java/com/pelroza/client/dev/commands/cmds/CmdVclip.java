package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.optifine.CrashReporter;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.gen.structure.StructureBoundingBox;

import unnamed.BoundsTracker;

public class CmdVclip
extends Command {
    public CmdVclip() {
        super(CrashReporter.H(StructureBoundingBox.e("")));
    }

    @Override
    public String getUsage() {
        return BoundsTracker.unscrambleA(PathNavigate.H(""));
    }

    @Override
    public String getDescription() {
        return CrashReporter.H(StructureBoundingBox.e(""));
    }

    @Override
    public void execute(String input, String[] args) {
        try {
            double blocks = Double.parseDouble(args[0]);
            mc.player.setPosition(mc.player.posX, mc.player.posY + blocks, mc.player.posZ);
            Client.sendChatMessage(BoundsTracker.unscrambleA(PathNavigate.H("")) + blocks);
        }
        catch (Exception exception) {
            Client.sendChatMessage(CrashReporter.H(StructureBoundingBox.e("")) + this.getUsage());
        }
    }
}
