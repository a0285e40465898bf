/*
 * Declares a clip-insertion extension over BaseExtension: a protected constructor that passes no
 * player or container, final overrides for reset, playback blocking, pause and ad checks, and an
 * empty DorisPlayerOutput inner class.
 */
package com.alletec.doris.extension;

import com.alletec.doris.DorisPlayerOutput;

public class ExoDorisClipInsertionExtension extends BaseExtension {
    @Override
    public final void reset() {
        throw null;
    }

    @Override
    public final boolean shouldBlockPlayback() {
        throw null;
    }

    @Override
    public final boolean onPause() {
        throw null;
    }

    @Override
    public final boolean isAdAt(long position) {
        throw null;
    }

    protected ExoDorisClipInsertionExtension() {
        super(null, null);
    }

    public class ClipInsertionPlayer implements DorisPlayerOutput {

    }
}
