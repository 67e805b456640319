package com.pelroza.client.dev.event.events;

import com.pelroza.client.dev.event.Event;

/** Fired during the world pass, after the world is drawn. */
public class EventRenderIn3D extends Event {
    private final float partialTicks;

    public EventRenderIn3D(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }
}
