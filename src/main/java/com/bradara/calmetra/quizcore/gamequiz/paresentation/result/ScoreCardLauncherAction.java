/*
 * Holds one untyped target and, when invoked, casts it to the type the chosen score-card helper
 * expects: a Function0 for kind 0, a Function1 for kind 1, an activity result launcher for kind 2
 * and a Lottie animation state for any other kind.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result;

import androidx.activity.compose.ManagedActivityResultLauncher;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScoreCardLauncherAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * A target whose type does not match its kind fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public ScoreCardLauncherAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizScoreCardScreenKt.ScoreCardContent$lambda$49((Function0) this.target);
            case 1:
                return QuizScoreCardScreenKt.ScoreCardContent$lambda$3$lambda$2((Function1) this.target);
            case 2:
                return QuizScoreCardScreenKt.ScoreCardContent$lambda$54((ManagedActivityResultLauncher) this.target);
            default:
                return QuizScoreCardScreenKt.ScoreCardContent$lambda$33((LottieAnimationState) this.target);
        }
    }
}
