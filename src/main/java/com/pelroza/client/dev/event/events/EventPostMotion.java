package com.pelroza.client.dev.event.events;

import com.pelroza.client.dev.event.Event;

/** Fired after the player's movement packet is sent. */
public class EventPostMotion extends Event {
    private final float yaw;
    private final float pitch;

    public EventPostMotion(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }
}
