/*
 * Captures a quiz state, a Track instance, a Bundle and the view model so Compose can render the
 * tracked game screen with a Composer and an Integer; kind 0 renders the whole tracked screen and
 * every other kind renders only its content.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.core.eventtracking.Track;

import kotlin.jvm.functions.Function2;

public final class QuizGameTrackedComposable implements Function2 {
    public final int kind;
    public final QuizContractor.State state;
    public final Track track;
    public final Bundle bundle;
    public final QuizViewModel viewModel;

    /**
     * All four captures are forwarded in the order they are received, so any change to a handler
     * signature must be mirrored here.
     */
    public QuizGameTrackedComposable(QuizContractor.State state, Track track, Bundle bundle, QuizViewModel quizViewModel, int i) {
        this.kind = i;
        this.state = state;
        this.track = track;
        this.bundle = bundle;
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return QuizGameScreenKt.TrackedQuizGameScreen(this.state, this.track, this.bundle, this.viewModel, (Composer) obj, (Integer) obj2);
            default:
                return QuizGameScreenKt.TrackedQuizGameScreenContent(this.state, this.track, this.bundle, this.viewModel, (Composer) obj, (Integer) obj2);
        }
    }
}
