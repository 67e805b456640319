package com.pelroza.client.dev.event.events;

import com.pelroza.client.dev.event.Event;

import unnamed.Packet2;

/** Fired before a packet is sent to the server; a cancelled packet is not sent. */
public class EventPacketSent extends Event {
    private Packet2 packet;

    public EventPacketSent(Packet2 packet) {
        this.packet = packet;
    }

    public Packet2 getPacket() {
        return this.packet;
    }

    public void setPacket(Packet2 packet) {
        this.packet = packet;
    }
}
