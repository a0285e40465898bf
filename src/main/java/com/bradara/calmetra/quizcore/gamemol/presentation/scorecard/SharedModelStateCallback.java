/*
 * Wraps a SharedNotificationViewModel and a Compose MutableState into one no-argument callback.
 * invoke passes both to the handler chosen by the selector. The possible targets span the MOL
 * result screen, the quiz score card screen and the overview screen.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.scorecard;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;
import com.bradara.calmetra.quizcore.overview.presentation.OverviewKt;

import kotlin.jvm.functions.Function0;

/**
 * Function0 capturing both a {@link SharedNotificationViewModel} and a {@link MutableState}.
 * The selector picks the Kotlin function to forward to.
 */
@SuppressWarnings({"ALL", "UnknownNullness"})
public final class SharedModelStateCallback implements Function0 {
    public final int selector;
    public final SharedNotificationViewModel model;
    // Passed through unchanged; the target function decides what it reads or writes.
    public final MutableState state;

    public SharedModelStateCallback(SharedNotificationViewModel model, MutableState state, int selector) {
        this.selector = selector;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The model is always passed first and the state second, matching the parameter order of
        // all four targets.
        switch (selector) {
            case 0: return MOLResultScreenKt.onEnableNotificationsClick(model, state);
            case 1: return QuizScoreCardScreenKt.enableNotificationsOrOpenSettings(model, state);
            case 2: return OverviewKt.onNotificationCardClick(model, state);
            // Selector 3 ends up here, and so does every value outside 0 to 2.
            default: return OverviewKt.onKebabSettingsClick(model, state);
        }
    }
}
