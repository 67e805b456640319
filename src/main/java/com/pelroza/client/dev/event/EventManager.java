package com.pelroza.client.dev.event;

import com.pelroza.client.dev.module.ModManager;
import com.pelroza.client.dev.module.Module;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void setup() {
        this.listeners.clear();
    }

    /** Registers every module that is enabled at start. */
    public void register() {
        for (Module module : ModManager.getModules()) {
            if (module.isEnabled()) {
                this.register(module);
            }
        }
    }

    public void register(Listener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void unregister(Listener listener) {
        this.listeners.remove(listener);
    }

    /** Hands the event to each registered listener's onEvent and returns it. */
    public <T extends Event> T call(T event) {
        for (Listener listener : this.listeners) {
            listener.onEvent(event);
        }
        return event;
    }

    public static String H(String s) {
        return s;
    }

    public static String e(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    public static String decodeKey(String s) {
        return s;
    }
}
