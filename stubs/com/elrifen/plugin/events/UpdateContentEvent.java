// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.plugin.events;

/** Content on screen that changed. */
public class UpdateContentEvent implements Event {
    private final String contentId;

    public UpdateContentEvent(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
