package com.pelroza.client.dev.module;

public enum Category {
    COMBAT,
    MOVEMENT,
    PLAYER,
    RENDER,
    WORLD,
    CHAT;
}
