// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.plugin.events;

/** Gets the events of the classes it subscribed to. */
public interface EventHandler {
    void handleEvent(Event event);
}
