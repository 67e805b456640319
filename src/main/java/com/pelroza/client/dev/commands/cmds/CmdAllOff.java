package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.ModManager;
import com.pelroza.client.dev.module.Module;

import java.util.Iterator;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.StitcherException;
import net.minecraft.event.ClickEvent;

import unnamed.StringCipher;

public class CmdAllOff
extends Command {
    @Override
    public String getDescription() {
        return ClickEvent.H(ModelBase.H_3(""));
    }

    @Override
    public void execute(String input, String[] args) {
        int disabled = 0;
        Iterator<Module> iterator = ModManager.getModules().iterator();
        while (iterator.hasNext()) {
            Module module = iterator.next();
            if (!module.isEnabled()) continue;
            module.toggle();
            ++disabled;
        }
    }

    public CmdAllOff() {
        super(StringCipher.unscrambleText(StitcherException.H("")));
    }

    @Override
    public String getUsage() {
        return StringCipher.unscrambleText(StitcherException.H(""));
    }
}
