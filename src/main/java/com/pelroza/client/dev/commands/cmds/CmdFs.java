package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.utils.FriendList;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;

public class CmdFs
extends Command {
    @Override
    public void execute(String input, String[] args) {
        String message = EntityJumpHelper.e(ResourceKeys.decode("")) + FriendList.friends.size() + Explosion2.decryptA(CrashReportCategory.H(""));
        for (Object friend : FriendList.friends) {
            message = message + friend + Explosion2.decryptA(CrashReportCategory.H(""));
        }
        Client.sendChatMessage(message);
    }

    public CmdFs() {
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
