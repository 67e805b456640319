package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.ai.EntityJumpHelper;

import unnamed.ResourceKeys;
import unnamed.Explosion2;
import unnamed.Enchantment2;
import unnamed.ItemStack2;

public class CmdEnchant
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            ItemStack2 stack = mc.player.getHeldItem();
            Enchantment2 enchantment = Enchantment2.getById(Integer.parseInt(args[0]));
            int level = Integer.parseInt(args[1]);
            stack.addEnchantment(enchantment, level);
            Client.sendChatMessage(EntityJumpHelper.e(ResourceKeys.decode("")) + level);
        }
        catch (Exception exception) {
            Client.sendChatMessage(Explosion2.decryptA(CrashReportCategory.H("")) + this.getUsage());
        }
    }

    public CmdEnchant() {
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
