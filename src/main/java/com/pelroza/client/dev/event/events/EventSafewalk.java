package com.pelroza.client.dev.event.events;

import com.pelroza.client.dev.event.Event;

/** Fired when the player moves; a listener that marks it safe keeps the player from walking off edges. */
public class EventSafewalk extends Event {
    private boolean safe;

    public EventSafewalk(boolean safe) {
        this.safe = safe;
    }

    public void markSafe() {
        this.safe = true;
    }

    public boolean isSafe() {
        return this.safe;
    }

    public void setSafe(boolean safe) {
        this.safe = safe;
    }
}
