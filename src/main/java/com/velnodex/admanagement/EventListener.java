package com.velnodex.admanagement;

/** Receives the SDK's asynchronous results, such as HTTP responses and session starts. */
public interface EventListener {
    void onEvent(Event event);
}
