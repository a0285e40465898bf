/*
 * Packs a Track, a TypeTrackingKey, a Bundle, an action type string and a MutableState into a
 * no-argument callback. invoke forwards all five values, in that order, to one of three Kotlin
 * functions picked by the selector. The class keeps no state beyond its final fields, so repeated
 * invokes behave the same whenever the targets do.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;

import kotlin.jvm.functions.Function0;

/**
 * Function0 capturing a {@link Track}, {@link TypeTrackingKey}, {@link Bundle}, a string and a
 * {@link MutableState}, forwarding them to the Kotlin function chosen by the selector.
 */
@SuppressWarnings({"ALL", "UnknownNullness"})
public final class TrackedStateAction implements Function0 {
    public final int selector;
    public final Track track;
    public final TypeTrackingKey key;
    public final Bundle bundle;
    // Stored as given and forwarded as the fourth argument; the class never reads it itself.
    public final String actionType;
    public final MutableState state;

    public TrackedStateAction(Track track, TypeTrackingKey key, Bundle bundle, String actionType, MutableState state, int selector) {
        this.selector = selector;
        this.track = track;
        this.key = key;
        this.bundle = bundle;
        this.actionType = actionType;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly. Selector 2 and every other value reach trackLogin.
        switch (selector) {
            case 0:
                // Selector 0 is the only branch that targets the MOL result screen's function.
                // Selector 1 and the default both target the quiz score card screen.
                return MOLResultScreenKt.onLoginOrRegisterClick(track, key, bundle, actionType, state);
            case 1:
                return QuizScoreCardScreenKt.trackLoginRegister(track, key, bundle, actionType, state);
            default:
                return QuizScoreCardScreenKt.trackLogin(track, key, bundle, actionType, state);
        }
    }
}
