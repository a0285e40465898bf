package com.velnodex.admanagement;

/** What an {@link EventListener} receives: one value, such as an HTTP response or a session. */
public final class Event<T> {
    public final T payload;

    public Event(T payload) {
        this.payload = payload;
    }
}
