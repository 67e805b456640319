package com.pelroza.client.dev.event;

/**
 * Something that happened in the game, handed to every registered listener.
 * A listener may cancel it; the place that fired it then skips its own work.
 */
public class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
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

    public static String revealText(String s) {
        return s;
    }
}
