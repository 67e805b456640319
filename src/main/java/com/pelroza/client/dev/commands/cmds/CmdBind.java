package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.Module;

import net.minecraft.optifine.CrashReporter;
import net.minecraft.world.gen.structure.StructureBoundingBox;

import org.lwjgl.input.Keyboard;

import wellevia.client.HFNoiseTexture;

import unnamed.ItemModelCache;

public class CmdBind
extends Command {
    public CmdBind() {
        super(CrashReporter.H(HFNoiseTexture.e("")));
    }

    @Override
    public String getUsage() {
        return CrashReporter.H(StructureBoundingBox.e(""));
    }

    @Override
    public String getDescription() {
        return ItemModelCache.decodeStringReverse(StructureBoundingBox.e(""));
    }

    @Override
    public void execute(String input, String[] args) {
        int keyIndex;
        Module module;
        try {
            if (args[0].equalsIgnoreCase(ItemModelCache.decodeStringReverse(HFNoiseTexture.e("")))) {
                module = Client.getModuleManager().getModuleByName(args[1]);
                keyIndex = Keyboard.getKeyIndex(args[2].toUpperCase());
                module.setKeyValue(keyIndex);
                Client.sendChatMessage(CrashReporter.H(StructureBoundingBox.e("")) + module.getName() + ItemModelCache.decodeStringReverse(HFNoiseTexture.e("")) + Keyboard.getKeyName(keyIndex));
            } else if (args[0].equalsIgnoreCase(CrashReporter.H(StructureBoundingBox.e("")))) {
                module = Client.getModuleManager().getModuleByName(args[1]);
                module.setKeyValue(0);
                Client.sendChatMessage(ItemModelCache.decodeStringReverse(HFNoiseTexture.e("")) + module.getName() + CrashReporter.H(StructureBoundingBox.e("")));
            }
        }
        catch (Exception exception) {
            Client.sendChatMessage(ItemModelCache.decodeStringReverse(HFNoiseTexture.e("")) + this.getUsage());
        }
    }
}
