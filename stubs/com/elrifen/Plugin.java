// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen;

/** Code that the app registers to show an interaction that the server hands out. */
public interface Plugin {
    void init(ElriFenClient client, InteractionContext interactionContext);

    void onLoad();

    void onDestroy();
}
