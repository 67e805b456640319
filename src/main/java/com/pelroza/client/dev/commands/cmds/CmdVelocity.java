package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.combat.Velocity;

import net.minecraft.optifine.CrashReporter;
import net.minecraft.world.gen.structure.StructureBoundingBox;

import wellevia.client.HFNoiseTexture;

import unnamed.ItemModelCache;

public class CmdVelocity
extends Command {
    public CmdVelocity() {
        super(ItemModelCache.decodeStringReverse(HFNoiseTexture.e("")));
    }

    @Override
    public String getUsage() {
        return ItemModelCache.decodeStringReverse(StructureBoundingBox.e(""));
    }

    @Override
    public String getDescription() {
        return CrashReporter.H(HFNoiseTexture.e(""));
    }

    @Override
    public void execute(String input, String[] args) {
        try {
            double horizontal = Double.parseDouble(args[0]);
            double vertical = Double.parseDouble(args[1]);
            Velocity.horizontal = horizontal;
            Velocity.vertical = vertical;
            Client.sendChatMessage(CrashReporter.H(StructureBoundingBox.e("")) + horizontal + ItemModelCache.decodeStringReverse(HFNoiseTexture.e("")) + vertical);
        }
        catch (Exception exception) {
            Client.sendChatMessage(CrashReporter.H(HFNoiseTexture.e("")) + this.getUsage());
        }
    }
}
