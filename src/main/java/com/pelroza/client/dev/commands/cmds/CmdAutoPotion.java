package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.combat.AutoPotion;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.pathfinding.Path;

import unnamed.TextCipher;
import unnamed.PackingNode;

public class CmdAutoPotion
extends Command {
    @Override
    public String getDescription() {
        return TextCipher.decode(BaseAttributeMap.e(""));
    }

    public CmdAutoPotion() {
        super(PackingNode.unscrambleXor(Path.e("")));
    }

    @Override
    public void execute(String input, String[] args) {
        try {
            int value = Integer.parseInt(args[0]);
            AutoPotion.healthThreshold = value;
            Client.sendChatMessage(TextCipher.decode(Path.e("")) + value);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            Client.sendChatMessage(PackingNode.unscrambleXor(BaseAttributeMap.e("")) + this.getUsage());
        }
    }

    @Override
    public String getUsage() {
        return TextCipher.decode(BaseAttributeMap.e(""));
    }
}
