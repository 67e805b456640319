package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.combat.LessHit;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.pathfinding.Path;

import unnamed.TextCipher;
import unnamed.PackingNode;

public class CmdLessHit
extends Command {
    @Override
    public void execute(String input, String[] args) {
        try {
            int value = Integer.parseInt(args[0]);
            LessHit.ticks = value;
            Client.sendChatMessage(PackingNode.unscrambleXor(Path.e("")) + value);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            Client.sendChatMessage(TextCipher.decode(BaseAttributeMap.e("")) + this.getUsage());
        }
    }

    public CmdLessHit() {
        super(TextCipher.decode(Path.e("")));
    }

    @Override
    public String getUsage() {
        return PackingNode.unscrambleXor(BaseAttributeMap.e(""));
    }

    @Override
    public String getDescription() {
        return TextCipher.decode(BaseAttributeMap.e(""));
    }
}
