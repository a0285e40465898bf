// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.plugin.events;

import com.elrifen.ElriFenClient;

/** Hands out the client's event manager. */
public final class ElriFenEventFactory {
    private ElriFenEventFactory() {
    }

    public static ElriFenEventManager getInstance(ElriFenClient client) {
        return ElriFenEventManager.getInstance(client);
    }
}
