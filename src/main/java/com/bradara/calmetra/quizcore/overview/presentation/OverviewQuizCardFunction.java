/*
 * Binds a Track, a Bundle and a callback to a one-argument function that receives a QuizCardData
 * and forwards it, together with those three values, to one of two OverviewKt handlers.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import android.os.Bundle;

import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizCardData;

import kotlin.jvm.functions.Function1;

public final class OverviewQuizCardFunction implements Function1 {
    public final int kind;
    public final Track track;
    public final Bundle bundle;
    public final Function1 callback;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 selects onQuizCardClick; every other value, not only 1, selects tryAsGuestClick.
        if (this.kind != 0) {
            return OverviewKt.tryAsGuestClick(this.track, this.bundle, this.callback, (QuizCardData) obj);
        }
        return OverviewKt.onQuizCardClick(this.track, this.bundle, this.callback, (QuizCardData) obj);
    }

    /**
     * Unlike in OverviewTrackedFunction, the kind is the last constructor argument.
     */
    public OverviewQuizCardFunction(Track track, Bundle bundle, Function1 function1, int i) {
        this.kind = i;
        this.track = track;
        this.bundle = bundle;
        this.callback = function1;
    }
}
