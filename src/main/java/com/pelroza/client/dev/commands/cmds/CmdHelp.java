package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.commands.CommandManager;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;

public class CmdHelp
extends Command {
    @Override
    public void execute(String input, String[] args) {
        for (Command command : CommandManager.commands) {
            Client.sendChatMessage(EntityJumpHelper.e(ResourceKeys.decode("")) + CommandManager.prefix + command.getName() + Explosion2.decryptA(CrashReportCategory.H("")) + command.getUsage() + Explosion2.decryptA(CrashReportCategory.H("")) + command.getDescription());
        }
    }

    public CmdHelp() {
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
