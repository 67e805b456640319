package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;

import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.client.util.QuadComparator;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

import unnamed.Village2;

public class CmdColors
extends Command {
    @Override
    public String getUsage() {
        return Village2.decryptStringA(QuadComparator.H(""));
    }

    @Override
    public String getDescription() {
        return BlockPistonStructureHelper.H(ExtendedBlockStorage.H(""));
    }

    public CmdColors() {
        super(BlockPistonStructureHelper.H(ExtendedBlockStorage.H("")));
    }

    @Override
    public void execute(String input, String[] args) {
        int colorIndex = 0;
        while (colorIndex < 16) {
            String hex = Integer.toHexString(colorIndex);
            String message = Village2.decryptStringA(QuadComparator.H("")) + hex;
            message = message + BlockPistonStructureHelper.H(ExtendedBlockStorage.H(""));
            message = message + hex;
            Client.sendChatMessage(message);
            ++colorIndex;
        }
    }
}
