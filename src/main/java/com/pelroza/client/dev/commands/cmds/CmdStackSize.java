package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.client.util.QuadComparator;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

import unnamed.ItemStack2;
import unnamed.Village2;

public class CmdStackSize
extends Command {
    @Override
    public String getUsage() {
        return BlockPistonStructureHelper.H(ExtendedBlockStorage.H(""));
    }

    @Override
    public String getDescription() {
        return Village2.decryptStringA(QuadComparator.H(""));
    }

    public CmdStackSize() {
        super(Village2.decryptStringA(QuadComparator.H("")));
    }

    @Override
    public void execute(String input, String[] args) {
        try {
            ItemStack2 stack = mc.player.getHeldItem();
            if (args.length > 0) {
                stack.stackSize = Integer.parseInt(args[0]);
            }
            Client.sendChatMessage(Village2.decryptStringA(QuadComparator.H("")) + stack.stackSize);
        }
        catch (Exception exception) {
            Client.sendChatMessage(BlockPistonStructureHelper.H(ExtendedBlockStorage.H("")) + this.getUsage());
        }
    }
}
