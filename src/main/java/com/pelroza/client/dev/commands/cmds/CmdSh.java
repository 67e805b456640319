package com.pelroza.client.dev.commands.cmds;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.Command;
import com.pelroza.client.dev.module.Module;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.StitcherException;
import net.minecraft.event.ClickEvent;

import unnamed.StringCipher;

// show/hide: puts a module in or out of the on-screen module list
public class CmdSh
extends Command {
    @Override
    public String getDescription() {
        return StringCipher.unscrambleText(StitcherException.H(""));
    }

    @Override
    public void execute(String input, String[] args) {
        try {
            Module module = Client.getModuleManager().getModuleByName(args[0]);
            module.setVisible(!module.isVisible());
            Client.sendChatMessage(ClickEvent.H(ModelBase.H_3("")) + module.getName()
                    + (module.isVisible() ? StringCipher.unscrambleText(StitcherException.H("")) : ClickEvent.H(ModelBase.H_3(""))));
        }
        catch (Exception exception) {
            Client.sendChatMessage(StringCipher.unscrambleText(StitcherException.H("")) + this.getUsage());
        }
    }

    public CmdSh() {
        super(ClickEvent.H(ModelBase.H_3("")));
    }

    @Override
    public String getUsage() {
        return ClickEvent.H(ModelBase.H_3(""));
    }
}
