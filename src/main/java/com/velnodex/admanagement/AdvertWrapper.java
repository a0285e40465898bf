package com.velnodex.admanagement;

import java.util.ArrayList;
import java.util.List;

/**
 * One wrapper that an advert was reached through: its id, creative id and ad system, as
 * properties (empty values left out), and the wrapper before it.
 */
public final class AdvertWrapper {
    public final List<VASTProperty> properties = new ArrayList<>();
    public AdvertWrapper previous;

    public AdvertWrapper(String id, String creativeId, String adSystem) {
        add("id", id);
        add("creativeId", creativeId);
        add("adSystem", adSystem);
    }

    private void add(String name, String value) {
        if (value != null && !value.isEmpty()) {
            properties.add(new VASTProperty(name, value));
        }
    }
}
