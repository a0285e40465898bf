/*
 * Final AudioPlaybackController subclass that only passes its PreferenceService to the parent
 * constructor.
 */
package com.torsano.domain.audio;

import com.torsano.data.storage.PreferenceService;

public final class AudioCache extends AudioPlaybackController {

    public AudioCache( PreferenceService prefs) {
        super(prefs);
    }
}
