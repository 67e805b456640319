package com.pelroza.client.dev.event;

public interface Listener {
    void onEvent(Event event);
}
