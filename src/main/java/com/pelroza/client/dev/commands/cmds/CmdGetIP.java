package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;
import unnamed.ServerData2;

public class CmdGetIP
extends Command {
    @Override
    public void execute(String input, String[] args) {
        ServerData2 server = mc.getCurrentServer();
        Client.sendChatMessage(server == null ? Explosion2.decryptA(CrashReportCategory.H("")) : EntityJumpHelper.e(ResourceKeys.decode("")) + server.serverIP);
    }

    public CmdGetIP() {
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
