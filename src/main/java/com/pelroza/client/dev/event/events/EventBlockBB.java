package com.pelroza.client.dev.event.events;

import com.pelroza.client.dev.event.Event;

import unnamed.AxisAlignedBB2;
import unnamed.BlockPos2;

/** Fired when a block's collision box is asked for; a listener may replace it (null: no collision). */
public class EventBlockBB extends Event {
    private final BlockPos2 pos;
    private AxisAlignedBB2 boundingBox;

    public EventBlockBB(BlockPos2 pos, AxisAlignedBB2 boundingBox) {
        this.pos = pos;
        this.boundingBox = boundingBox;
    }

    public BlockPos2 getPos() {
        return this.pos;
    }

    public AxisAlignedBB2 getBoundingBox() {
        return this.boundingBox;
    }

    public void setBoundingBox(AxisAlignedBB2 boundingBox) {
        this.boundingBox = boundingBox;
    }
}
