// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.plugin.events;

/** A dialogue to show, built from an interaction's config with the profile values filled in. */
public class PropertiesDialogueEvent implements Event {
    private final String interactionId;
    private final String positionName;
    private final String config;

    public PropertiesDialogueEvent(String interactionId, String positionName, String config) {
        this.interactionId = interactionId;
        this.positionName = positionName;
        this.config = config;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getConfig() {
        return config;
    }
}
