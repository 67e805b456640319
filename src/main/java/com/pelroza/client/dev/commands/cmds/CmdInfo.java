package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.commands.CommandManager;
import com.pelroza.client.dev.module.ModManager;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;

public class CmdInfo
extends Command {
    @Override
    public void execute(String input, String[] args) {
        Client.sendChatMessage(EntityJumpHelper.e(ResourceKeys.decode("")) + ModManager.getModules().size() + Explosion2.decryptA(CrashReportCategory.H("")) + CommandManager.commands.size());
    }

    public CmdInfo() {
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
