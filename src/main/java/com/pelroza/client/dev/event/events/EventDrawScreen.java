package com.pelroza.client.dev.event.events;

import com.pelroza.client.dev.event.Event;

/** Fired when the in-game overlay is drawn. */
public class EventDrawScreen extends Event {
    private final float partialTicks;

    public EventDrawScreen(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }
}
