package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.movement.LongJump;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;

public class CmdLongJump
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            double value = Double.parseDouble(args[0]);
            LongJump.boost = value;
            Client.sendChatMessage(Explosion2.decryptA(ResourceKeys.decode("")) + value);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            Client.sendChatMessage(EntityJumpHelper.e(CrashReportCategory.H("")) + this.getUsage());
        }
    }

    public CmdLongJump() {
        super(EntityJumpHelper.e(ResourceKeys.decode("")));
    }

    @Override
    public String getUsage() {
        return Explosion2.decryptA(CrashReportCategory.H(""));
    }

    @Override
    public String getDescription() {
        return EntityJumpHelper.e(ResourceKeys.decode(""));
    }
}
