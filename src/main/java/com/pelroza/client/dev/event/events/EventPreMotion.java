package com.pelroza.client.dev.event.events;

import com.pelroza.client.dev.event.Event;

/** Fired before the player's movement packet is sent; the rotation and position it carries may be changed. */
public class EventPreMotion extends Event {
    private float yaw;
    private float pitch;
    private double y;
    private boolean onGround;

    public EventPreMotion(float yaw, float pitch, double y, boolean onGround) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.y = y;
        this.onGround = onGround;
    }

    public float getYaw() {
        return this.yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public double getY() {
        return this.y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }
}
