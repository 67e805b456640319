package com.pelroza.client.dev.event.events;

import com.pelroza.client.dev.event.Event;

/** Fired for a chat line the player sends; listeners may rewrite it. */
public class EventSendMessage extends Event {
    private String message;

    public EventSendMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
