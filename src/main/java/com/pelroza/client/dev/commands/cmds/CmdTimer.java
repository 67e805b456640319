package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.pathfinding.Path;

import unnamed.TextCipher;

public class CmdTimer
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            float value = Float.parseFloat(args[0]);
            mc.timer.timerSpeed = value;
            Client.sendChatMessage(TextCipher.decode(Path.e("")) + value);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            Client.sendChatMessage(EntityJumpHelper.e(CrashReportCategory.H("")) + this.getUsage());
        }
    }

    public CmdTimer() {
        super(TextCipher.decode(Path.e("")));
    }

    @Override
    public String getUsage() {
        return EntityJumpHelper.e(CrashReportCategory.H(""));
    }

    @Override
    public String getDescription() {
        return TextCipher.decode(Path.e(""));
    }
}
