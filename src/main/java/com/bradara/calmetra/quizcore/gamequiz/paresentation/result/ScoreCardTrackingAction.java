/*
 * Bundles tracking inputs, namely a Track, a tracking key, a Bundle and a label, together with a
 * callback and the score-card state into a zero-argument action for the score-card actions
 * section; kind 0 runs the first action handler and every other kind runs the second.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result;

import android.os.Bundle;

import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScoreCardTrackingAction implements Function0 {
    public final int kind;
    public final Track track;
    public final TypeTrackingKey key;
    public final Bundle bundle;
    public final Function1 callback;
    public final String label;
    public final ScoredCardContract.State state;

    /**
     * Both handlers receive the same six values in the same order, so kind alone decides which
     * action runs, and no value is checked for null here.
     */
    public ScoreCardTrackingAction(Track track, TypeTrackingKey typeTrackingKey, Bundle bundle, Function1 function1, String str, ScoredCardContract.State state, int i) {
        this.kind = i;
        this.track = track;
        this.key = typeTrackingKey;
        this.bundle = bundle;
        this.callback = function1;
        this.label = str;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizScoreCardScreenKt.ScoreCardActionsSection$lambda$0(this.track, this.key, this.bundle, this.callback, this.label, this.state);
            default:
                return QuizScoreCardScreenKt.ScoreCardActionsSection$lambda$1(this.track, this.key, this.bundle, this.callback, this.label, this.state);
        }
    }
}
