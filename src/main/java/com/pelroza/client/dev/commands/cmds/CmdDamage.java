package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;
import unnamed.PositionLookPacket;

public class CmdDamage
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            // rises and falls in place without landing, then lands: the fall hurts the player
            int falls = args.length > 0 ? Integer.parseInt(args[0]) : 1;
            for (int i = 0; i < 50 * falls; ++i) {
                mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, mc.player.posY + 0.0625D, mc.player.posZ, false));
                mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, mc.player.posY, mc.player.posZ, false));
            }
            mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, mc.player.posY, mc.player.posZ, true));
            Client.sendChatMessage(EntityJumpHelper.e(ResourceKeys.decode("")) + falls);
        }
        catch (Exception exception) {
            Client.sendChatMessage(Explosion2.decryptA(CrashReportCategory.H("")) + this.getUsage());
        }
    }

    public CmdDamage() {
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
