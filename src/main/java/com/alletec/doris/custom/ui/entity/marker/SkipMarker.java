/*
 * Immutable start-to-end span tagged as marking either an intro or credits.
 */
package com.alletec.doris.custom.ui.entity.marker;

public class SkipMarker {
    public final long start;
    public final long end;
    public final Type type;

    public SkipMarker(long start, long end, Type type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }


    public enum Type {
        INTRO,
        CREDITS,
    }
}
