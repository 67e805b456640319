package com.pelroza.client.dev.module;

import com.pelroza.client.dev.module.chat.CapsSpeak;
import com.pelroza.client.dev.module.chat.L3375p34k;
import com.pelroza.client.dev.module.chat.NameProtect;
import com.pelroza.client.dev.module.chat.NoSpaces;
import com.pelroza.client.dev.module.chat.Reverse;
import com.pelroza.client.dev.module.chat.SplitSpeak;
import com.pelroza.client.dev.module.combat.AutoArmor;
import com.pelroza.client.dev.module.combat.AutoPotion;
import com.pelroza.client.dev.module.combat.AutoSoup;
import com.pelroza.client.dev.module.combat.Criticals;
import com.pelroza.client.dev.module.combat.KillAura;
import com.pelroza.client.dev.module.combat.KnockBack;
import com.pelroza.client.dev.module.combat.LessHit;
import com.pelroza.client.dev.module.combat.Velocity;
import com.pelroza.client.dev.module.movement.Eagle;
import com.pelroza.client.dev.module.movement.Flight;
import com.pelroza.client.dev.module.movement.Inventory;
import com.pelroza.client.dev.module.movement.Jesus;
import com.pelroza.client.dev.module.movement.Ladders;
import com.pelroza.client.dev.module.movement.LongJump;
import com.pelroza.client.dev.module.movement.NoSlowDown;
import com.pelroza.client.dev.module.movement.NoVoid;
import com.pelroza.client.dev.module.movement.SafeWalk;
import com.pelroza.client.dev.module.movement.Speed;
import com.pelroza.client.dev.module.movement.Step;
import com.pelroza.client.dev.module.movement.Strafe;
import com.pelroza.client.dev.module.player.Blink;
import com.pelroza.client.dev.module.player.ChestSteal;
import com.pelroza.client.dev.module.player.FastPlace;
import com.pelroza.client.dev.module.player.FastUse;
import com.pelroza.client.dev.module.player.Freecam;
import com.pelroza.client.dev.module.player.GodMode;
import com.pelroza.client.dev.module.player.InvCleaner;
import com.pelroza.client.dev.module.player.MaxRotation;
import com.pelroza.client.dev.module.player.Respawn;
import com.pelroza.client.dev.module.player.Sneak;
import com.pelroza.client.dev.module.player.Sprint;
import com.pelroza.client.dev.module.render.Animations;
import com.pelroza.client.dev.module.render.Brightness;
import com.pelroza.client.dev.module.render.ChestESP;
import com.pelroza.client.dev.module.render.ESP;
import com.pelroza.client.dev.module.render.Gui;
import com.pelroza.client.dev.module.render.Hud;
import com.pelroza.client.dev.module.render.ItemLabels;
import com.pelroza.client.dev.module.render.Lsd;
import com.pelroza.client.dev.module.render.NameTags;
import com.pelroza.client.dev.module.render.NoHurtCam;
import com.pelroza.client.dev.module.render.NoScoreboard;
import com.pelroza.client.dev.module.render.Tracers;
import com.pelroza.client.dev.module.render.WallHack;
import com.pelroza.client.dev.module.world.FastBreak;
import com.pelroza.client.dev.module.world.Fucker;
import com.pelroza.client.dev.module.world.NoCactus;
import com.pelroza.client.dev.module.world.Paralyze;
import com.pelroza.client.dev.module.world.Phase;
import com.pelroza.client.dev.module.world.Scaffold;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModManager {

    private static List<Module> modules = new ArrayList<>();

    public static ArrayList<Module> getModules(){
        return new ArrayList<>(modules);
    }

    public ModManager() {
        registerModules(new Module[]{
                new NameTags(),
                new NoVoid(),
                new InvCleaner(),
                //Combat
                new KnockBack(),
                //Render
                new Tracers(),
                new NoScoreboard(),
                new Animations(),
                //Player
                new FastUse(),
                new Blink(),
                //Combat
                new AutoPotion(),
                //World
                new Paralyze(),
                //Chat
                new NameProtect(),
                //Movement
                new Strafe(),
                new Speed(),
                new Step(),
                //World
                new NoCactus(),
                //Render
                new ItemLabels(),
                //World
                new Phase(),
                //Combat
                new LessHit(),
                //Movement
                new SafeWalk(),
                new Ladders(),
                //Chat
                new CapsSpeak(),
                new NoSpaces(),
                new Reverse(),
                new SplitSpeak(),
                new L3375p34k(),
                //Render
                new WallHack(),
                new Lsd(),
                new ESP(),
                //Movement
                new Eagle(),
                //World
                new Scaffold(),
                //Player
                new Respawn(),
                //Movement
                new Flight(),
                //Render
                new ChestESP(),
                new NoHurtCam(),
                //Player
                new Sneak(),
                //Movement
                new LongJump(),
                new NoSlowDown(),
                new Jesus(),
                //Combat
                new AutoSoup(),
                new Criticals(),
                //Player
                new MaxRotation(),
                new GodMode(),
                //Player
                new Freecam(),
                new FastPlace(),
                //World
                new FastBreak(),
                new Fucker(),
                //Combat
                new KillAura(),
                //Player
                new ChestSteal(),
                //Combat
                new AutoArmor(),
                //Movement
                new Inventory(),
                //Player
                new Sprint(),
                //Combat
                new Velocity(),
                //Render
                new Gui(),
                //Render
                new Hud(),
                new Brightness()

        });
    }

    /**
     * @param m modules to register
     */
    private void registerModules(Module[] m) {
        for(Module mod : m) {
            modules.add(mod);
        }
        Collections.sort(modules);
    }

    /**
     * get module by name / display name
     */
    public Module getModuleByName(String name) {
        for(Module module : getModules()) {
            if(module.getName().trim().equalsIgnoreCase(name.trim()) || module.toString().trim().equalsIgnoreCase(name.trim())) {
                return module;
            }
        }
        return null;
    }

    /**
     * try to get module by specified class
     */
    public static Module getModuleByClass(Class <? extends Module > clazz) {
        for(Module module : getModules()) {
            if(module.getClass() == clazz) {
                return module;
            }
        }
        return null;
    }

}
