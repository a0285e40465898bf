/*
 * Compose content function that draws the audio player screen's title or subtitle from one stored
 * string. Only the string and the kind are kept from the constructor, and each call passes
 * updateChangedFlags(1) as the mask.
 */
package com.bradara.feature.podcast.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioPlayerScreenLambda implements Function2 {

    public final String text;

    public AudioPlayerScreenLambda(String str, int i, int type) {
        this.kind = type;
        this.text = str;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 draws the title; every other value draws the subtitle with the same text.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int scopeUpdate = RecomposeScopeImplKt.updateChangedFlags(1);
                AudioPlayerScreenKt.AudioPlayerTitle(this.text, composer, scopeUpdate);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int scopeUpdate2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AudioPlayerScreenKt.AudioPlayerSubtitle(this.text, composer2, scopeUpdate2);
                return Unit.INSTANCE;
        }
    }
}
