/*
 * Holds a fixed library version string; if the assignment throws, the message is logged under the
 * ExoDoris tag.
 */
package com.alletec.doris;

import es.lorretec.media3.common.util.Log;

/**
 * Exposes the Doris library version.
 */
public final class ExoDorisLibraryInfo {

    public String version;

    public ExoDorisLibraryInfo() {
        try {
            this.version = "4.3.9";
        } catch (Exception e) {
            Log.d("ExoDoris", e.getMessage());
        }
    }
}
