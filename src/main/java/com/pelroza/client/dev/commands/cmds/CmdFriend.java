package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.utils.FileUtils;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;

public class CmdFriend
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            if (args[0].equalsIgnoreCase(EntityJumpHelper.e(ResourceKeys.decode("")))) {
                Client.getFriendList().addFriend(args[1], args.length > 2 ? args[2] : args[1]);
                Client.sendChatMessage(EntityJumpHelper.e(ResourceKeys.decode("")) + args[1]);
            } else if (args[0].equalsIgnoreCase(Explosion2.decryptA(CrashReportCategory.H("")))) {
                Client.getFriendList().removeFriend(args[1]);
                Client.sendChatMessage(Explosion2.decryptA(CrashReportCategory.H("")) + args[1]);
            } else {
                throw new IllegalArgumentException(args[0]);
            }
            FileUtils.save();
        }
        catch (Exception exception) {
            Client.sendChatMessage(Explosion2.decryptA(CrashReportCategory.H("")) + this.getUsage());
        }
    }

    public CmdFriend() {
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
