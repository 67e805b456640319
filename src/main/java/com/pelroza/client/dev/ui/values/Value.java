package com.pelroza.client.dev.ui.values;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.module.Module;

public class Value<T> {
    private final Module module;
    private final String name;
    private T value;

    public Value(Module module, String name, T value) {
        this.module = module;
        this.name = name;
        this.value = value;
        ValueManager.register(this);
    }

    public Module getModule() {
        return this.module;
    }

    public String getName() {
        return this.name;
    }

    public T getValue() {
        return this.value;
    }

    public void setValue(T value) {
        this.value = value;
        if (Client.getValueManager() != null) {
            Client.getValueManager().save();
        }
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String format(String s) {
        return s;
    }

    public static String unscrambleText(String s) {
        return s;
    }
}
