package com.pelroza.client.dev.commands;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.cmds.CmdAllOff;
import com.pelroza.client.dev.commands.cmds.CmdAutoPotion;
import com.pelroza.client.dev.commands.cmds.CmdBind;
import com.pelroza.client.dev.commands.cmds.CmdChar;
import com.pelroza.client.dev.commands.cmds.CmdChestSteal;
import com.pelroza.client.dev.commands.cmds.CmdClearChat;
import com.pelroza.client.dev.commands.cmds.CmdColors;
import com.pelroza.client.dev.commands.cmds.CmdCommands;
import com.pelroza.client.dev.commands.cmds.CmdCoords;
import com.pelroza.client.dev.commands.cmds.CmdCredits;
import com.pelroza.client.dev.commands.cmds.CmdDamage;
import com.pelroza.client.dev.commands.cmds.CmdEnchant;
import com.pelroza.client.dev.commands.cmds.CmdFriend;
import com.pelroza.client.dev.commands.cmds.CmdFs;
import com.pelroza.client.dev.commands.cmds.CmdGetIP;
import com.pelroza.client.dev.commands.cmds.CmdHelp;
import com.pelroza.client.dev.commands.cmds.CmdInfo;
import com.pelroza.client.dev.commands.cmds.CmdKick;
import com.pelroza.client.dev.commands.cmds.CmdKillAura;
import com.pelroza.client.dev.commands.cmds.CmdLessHit;
import com.pelroza.client.dev.commands.cmds.CmdLongJump;
import com.pelroza.client.dev.commands.cmds.CmdMods;
import com.pelroza.client.dev.commands.cmds.CmdSay;
import com.pelroza.client.dev.commands.cmds.CmdSh;
import com.pelroza.client.dev.commands.cmds.CmdStackSize;
import com.pelroza.client.dev.commands.cmds.CmdTimer;
import com.pelroza.client.dev.commands.cmds.CmdToggle;
import com.pelroza.client.dev.commands.cmds.CmdVclip;
import com.pelroza.client.dev.commands.cmds.CmdVelocity;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraft.pathfinding.Path;
import net.minecraft.world.biome.BiomeCache;

import unnamed.BakedQuad;
import unnamed.PatternMatch;

public class CommandManager {
    public static ArrayList<Command> commands = new ArrayList<>();
    public static char prefix = (char)46;

    public void handleInput(String input) {
        if (!input.contains(Character.toString(prefix)) || !input.startsWith(Character.toString(prefix))) {
            return;
        }
        String commandName;
        String[] args;
        boolean hasArgs = (input = input.trim().substring(Character.toString(prefix).length()).trim()).trim()
                .contains(BakedQuad.unscrambleText(Path.e("")));
        if (!hasArgs) {
            commandName = input.trim();
        } else {
            commandName = input.split(BiomeCache.H(PatternMatch.decodeStringC("")))[0];
        }
        if (hasArgs) {
            args = input.substring(commandName.length()).trim().split(BakedQuad.unscrambleText(Path.e("")));
        } else {
            args = new String[]{};
        }
        boolean found = false;
        Iterator<Command> iterator = commands.iterator();
        while (iterator.hasNext()) {
            Command command = iterator.next();
            if (!command.getName().trim().equalsIgnoreCase(commandName.trim())) continue;
            found = true;
            command.execute(input, args);
            break;
        }
        if (!found) {
            Client.sendChatMessage(BiomeCache.H(PatternMatch.decodeStringC("")) + prefix + BakedQuad.unscrambleText(Path.e("")));
        }
    }

    public void registerCommands() {
        commands.clear();
        commands.add(new CmdHelp());
        commands.add(new CmdBind());
        commands.add(new CmdAllOff());
        commands.add(new CmdVclip());
        commands.add(new CmdColors());
        commands.add(new CmdSay());
        commands.add(new CmdChar());
        commands.add(new CmdFriend());
        commands.add(new CmdToggle());
        commands.add(new CmdSh());
        commands.add(new CmdFs());
        commands.add(new CmdCredits());
        commands.add(new CmdCommands());
        commands.add(new CmdClearChat());
        commands.add(new CmdTimer());
        commands.add(new CmdInfo());
        commands.add(new CmdGetIP());
        commands.add(new CmdEnchant());
        commands.add(new CmdMods());
        commands.add(new CmdCoords());
        commands.add(new CmdKillAura());
        commands.add(new CmdStackSize());
        commands.add(new CmdKick());
        commands.add(new CmdLessHit());
        commands.add(new CmdVelocity());
        commands.add(new CmdDamage());
        commands.add(new CmdLongJump());
        commands.add(new CmdChestSteal());
        commands.add(new CmdAutoPotion());
    }

    public CommandManager() {
        this.registerCommands();
    }
}
