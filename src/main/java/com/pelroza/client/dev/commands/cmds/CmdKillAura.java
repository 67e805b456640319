package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.combat.KillAura;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;

public class CmdKillAura
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            KillAura.range = Double.parseDouble(args[0]);
            if (args.length > 1) {
                KillAura.delay = Integer.parseInt(args[1]);
            }
            Client.sendChatMessage(EntityJumpHelper.e(ResourceKeys.decode("")) + KillAura.range + Explosion2.decryptA(CrashReportCategory.H("")) + KillAura.delay);
        }
        catch (Exception exception) {
            Client.sendChatMessage(Explosion2.decryptA(CrashReportCategory.H("")) + this.getUsage());
        }
    }

    public CmdKillAura() {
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
