// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.plugin.events;

import com.elrifen.ElriFenClient;

/** Passes published events to the handlers subscribed to their class. One per process. */
public interface ElriFenEventManager {
    void publish(Event event);

    static ElriFenEventManager getInstance(ElriFenClient client) {
        return ElriFenEventManagerImpl.INSTANCE;
    }

    static ElriFenEventManager getInstance() {
        return ElriFenEventManagerImpl.INSTANCE;
    }
}
