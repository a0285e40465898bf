// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen;

import java.util.Map;

/** The interaction that a plugin shows: its id, its place on the screen and its parameters. */
public class InteractionContext {
    private final String interactionId;
    private final String positionName;
    private final Map<String, Object> parameters;

    public InteractionContext(String interactionId, String positionName, Map<String, Object> parameters) {
        this.interactionId = interactionId;
        this.positionName = positionName;
        this.parameters = parameters;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getPositionName() {
        return positionName;
    }

    /** Each parameter holds a list of strings. */
    public Map<String, Object> getParameters() {
        return parameters;
    }
}
