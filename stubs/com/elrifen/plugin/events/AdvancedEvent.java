// Stand-in for the ElriFen analytics SDK (com.elrifen), which the registry does not serve: nothing
// is sent to a server; the profile and the events stay on the device (see ElriFenClient).
package com.elrifen.plugin.events;

import java.util.List;

/** A named app event, with the values that go with it (none when null). */
public class AdvancedEvent implements Event {
    private final String name;
    private final List<String> context;

    public AdvancedEvent(String name, List<String> context) {
        this.name = name;
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public List<String> getContext() {
        return context;
    }
}
