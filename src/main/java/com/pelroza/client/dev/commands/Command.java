package com.pelroza.client.dev.commands;

import unnamed.GameClient;

public abstract class Command {
    private String name;
    public static GameClient mc = GameClient.getInstance();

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
