/*
 * Holds a parsed manifest: four values read by uppercase key from the parser's map, plus the
 * source code and full manifest text. Equality and hashing depend only on the manifest text.
 */
package com.velnodex.admanagement.internal;

import java.util.Map;

public final class PlaylistPayload {
     public final String analyticUrl;
     public final String pauseUrl;
     public final String location;
     public final String sessionIdentifier;
     public final int sourceCode;
     public final String manifest;

     public PlaylistPayload(int sourceCode, String manifest, Map manifestValues) {
        // A key missing from the map leaves the field null; each value is cast to String.
        this.sessionIdentifier = (String) manifestValues.get("SESSIONIDENTIFIER");
        this.location = (String) manifestValues.get("LOCATION");
        this.analyticUrl = (String) manifestValues.get("ANALYTICURL");
        this.pauseUrl = (String) manifestValues.get("PAUSEURL");
        this.manifest = manifest;
        this.sourceCode = sourceCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (PlaylistPayload.class != object.getClass()) {
            return false;
        } else {
            PlaylistPayload payload = (PlaylistPayload)object;
            return this.manifest.equals(payload.manifest);
        }
    }

    @Override
    public final int hashCode() {
        // Built from the manifest alone, matching equals, so payloads with identical text share a
        // hash.
        return this.manifest.hashCode() + 217;
    }
}
