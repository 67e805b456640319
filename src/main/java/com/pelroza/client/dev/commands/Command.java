package com.pelroza.client.dev.commands;

import net.minecraft.client.Minecraft;

public abstract class Command {
    private String name;
    public static Minecraft mc = Minecraft.H_32();

    public abstract void execute(String input, String[] args);

    public String getName() {
        return this.name;
    }

    public Command(String name) {
        this.name = name;
    }

    public abstract String getDescription();

    public abstract String getUsage();
}
