// Stand-in for the Mux Data SDK, which the registry does not serve: Mux analytics are not sent
// anywhere; what the player reports is kept on the device.
package com.mux.stats.sdk.core.model;

import java.util.HashMap;
import java.util.Map;

/** The ad's fields (tag URL, ids) under their short keys. */
public class AdData {
    public final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
