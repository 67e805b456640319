package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;
import unnamed.ConstantTextValue;

public class CmdKick
extends Command {
    @Override
    public void execute(String input, String[] args) {
        mc.getConnectionManager().closeChannel(new ConstantTextValue(EntityJumpHelper.e(ResourceKeys.decode(""))));
    }

    public CmdKick() {
        super(EntityJumpHelper.e(ResourceKeys.decode("")));
    }

    @Override
    public String getUsage() {
        return EntityJumpHelper.e(CrashReportCategory.H(""));
    }

    @Override
    public String getDescription() {
        return Explosion2.decryptA(ResourceKeys.decode(""));
    }
}
