/*
 * A serializable pair of a context kind and a free-form value, where each kind carries the
 * lowercase string returned by getRawValue.
 */
package com.alletec.doris.sourceresolver;

import java.io.Serializable;

public class WatchContext implements Serializable {
    public enum ContextType{
        PLAYLIST("playlist"),
        WATCHLIST("watchlist"),
        SEASON("season");

        public final String rawValue;

        ContextType(final String rawValue) { this.rawValue = rawValue; }

        public String getRawValue() {
            return rawValue;
        }
    }

    public final ContextType type;
    public final String value;

    public WatchContext(ContextType type, String value) {
        this.type = type;
        this.value = value;
    }

    public static class WatchlistContext extends WatchContext {
        /**
         * Leaves both type and value null, so code reading type from a WatchContext must allow for
         * null.
         */
        protected WatchlistContext() {
            super(null, null);
        }
    }
}
