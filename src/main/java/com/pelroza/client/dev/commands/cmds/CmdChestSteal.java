package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.player.ChestSteal;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;

public class CmdChestSteal
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            float value = Float.parseFloat(args[0]);
            ChestSteal.delay = value;
            Client.sendChatMessage(EntityJumpHelper.e(ResourceKeys.decode("")) + value);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            Client.sendChatMessage(Explosion2.decryptA(CrashReportCategory.H("")) + this.getUsage());
        }
    }

    public CmdChestSteal() {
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
