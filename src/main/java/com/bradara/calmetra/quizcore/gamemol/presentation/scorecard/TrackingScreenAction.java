/*
 * Turns a Track, a TypeTrackingKey, an enabled flag, a Bundle and a further Function1 into a
 * one-argument callback that receives a GameScreens destination. invoke casts its argument to
 * GameScreens and passes it last, after the captured values, to the function picked by the
 * selector. This lets the callback be handed to anything that expects a Function1.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard;

import android.os.Bundle;

import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.core.navigation.GameScreens;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;

import kotlin.jvm.functions.Function1;

/**
 * Function1 taking a {@link GameScreens} and forwarding it, together with the captured
 * {@link Track}, {@link TypeTrackingKey}, flag, {@link Bundle} and screen callback, to the
 * Kotlin function chosen by the selector.
 */
@SuppressWarnings({"ALL", "UnknownNullness"})
public final class TrackingScreenAction implements Function1 {
    public final int selector;
    public final Track track;
    public final TypeTrackingKey key;
    public final boolean enabled;
    public final Bundle bundle;
    // This inner Function1 is only forwarded, never called here. Whether and when it runs is up to
    // the target function.
    public final Function1 action;

    public TrackingScreenAction(Track track, TypeTrackingKey key, boolean enabled, Bundle bundle, Function1 action, int selector) {
        this.selector = selector;
        this.track = track;
        this.key = key;
        this.enabled = enabled;
        this.bundle = bundle;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (selector) {
            case 0:
                // The cast runs before the target is called, so an argument that is neither a
                // GameScreens nor null throws ClassCastException at this point.
                return MOLResultScreenKt.onGoToQuizArenaClick(track, key, enabled, bundle, action, (GameScreens) p1);
            case 1:
                return QuizScoreCardScreenKt.trackGoToQuizArena(track, key, enabled, bundle, action, (GameScreens) p1);
            default:
                // Reached for selector 2 and for any value other than 0 or 1.
                return QuizScoreCardScreenKt.trackGoToArena(track, key, enabled, bundle, action, (GameScreens) p1);
        }
    }
}
