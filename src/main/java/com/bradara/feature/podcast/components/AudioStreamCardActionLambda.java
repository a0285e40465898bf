/*
 * Function0 adapter that forwards a no-argument click to the card's callbacks, choosing which
 * callback by the kind fixed at construction, and always returns Unit.INSTANCE.
 */
package com.bradara.feature.podcast.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioStreamCardActionLambda implements Function0 {

    public final int kind;
    public final IAudioStreamCardData data;

    public AudioStreamCardActionLambda(IAudioStreamCardData iAudioStreamCardData, int type) {
        this.kind = type;
        this.data = iAudioStreamCardData;
    }

    @Override
    public final Object invoke() {
        // Kind 0 means play/pause; every other kind, not only 1, goes to close, and the callbacks
        // object is fetched from the data on each call.
        switch (this.kind) {
            case 0:
                this.data.getCallbacks().onPlayPauseClick();
                return Unit.INSTANCE;
            default:
                this.data.getCallbacks().onCloseClick();
                return Unit.INSTANCE;
        }
    }
}
