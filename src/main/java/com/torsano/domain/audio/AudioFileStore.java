/*
 * Final AudioPlaybackController subclass whose constructor only hands its PreferenceService to the
 * parent.
 */
package com.torsano.domain.audio;

import com.torsano.data.storage.PreferenceService;

public final class AudioFileStore extends AudioPlaybackController {

    public AudioFileStore( PreferenceService prefs) {
        super(prefs);
    }

}
