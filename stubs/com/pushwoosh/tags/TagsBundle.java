// Stand-in for the Pushwoosh push SDK, which the registry does not serve (the one served, 4.x, has
// another API): a push service is not rebuilt; this keeps the app's state (user id, tags) on the device.
package com.pushwoosh.tags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Named tag values of a device. */
public final class TagsBundle {
    private final Map<String, Object> tags;

    private TagsBundle(Map<String, Object> tags) {
        this.tags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
    }

    public static final class Builder {
        private final Map<String, Object> tags = new LinkedHashMap<>();

        public Builder putBoolean(String key, boolean value) {
            tags.put(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            tags.put(key, value);
            return this;
        }

        public Builder putList(String key, List<String> value) {
            tags.put(key, new ArrayList<>(value));
            return this;
        }

        public Builder putAll(TagsBundle bundle) {
            tags.putAll(bundle.tags);
            return this;
        }

        public TagsBundle build() { return new TagsBundle(tags); }
    }
}
