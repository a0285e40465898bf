/*
 * Gives a set of zero-argument callbacks one shared class: each instance stores an index when it
 * is built, and invoke uses that index to pick which static helper to call, returning that
 * helper's result unchanged.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonGetter implements Function0 {
    /**
     * Chooses the branch in invoke and is fixed at construction, so one instance always calls the
     * same helper.
     */
    public final int index;

    public ComposableSingletonGetter(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Object exitFromGameEffect;
        switch (this.index) {
            case 0:
                exitFromGameEffect = QuizViewModel$settleUnFinishedQuiz$1.exitFromGameEffect();
                return exitFromGameEffect;
            case 1:
                return QuizViewModel$settleUnFinishedQuiz$1.settleExitEffect();
            case 2:
                return ComposableSingletons$GameStartTimerKt.emptyAction();
            case 3:
                return ComposableSingletons$QuizDifficultyCardScreenKt.onSkipped();
            case 4:
                return ExitGameScreenKt.ignoreExitFromGameDismiss();
            case 5:
                return ExitGameScreenKt.ignoreExitFromGameAction();
            case 6:
                return ExitGameScreenKt.ignoreExitGameScreenDismiss();
            case 7:
                return GameStartTimerKt.noOpAction();
            case 8:
                return QuizGameScreenKt.onQuizGameScreenClose();
            // Any index other than 0 through 8, negative values included, falls through to this
            // branch instead of failing.
            default:
                return UserDetailsCardScreenKt.noOpAction();
        }
    }
}
