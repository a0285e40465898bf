/*
 * A no-argument Function0 whose result depends only on variant. Variants 0 and 1 return the
 * errorMessage of the next-question and start-question fetch classes, 2 returns
 * settleUnFinishedQuiz$1.successMessage, and any other value returns its errorMessage.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import kotlin.jvm.functions.Function0;

public final class QuizActionSupplier implements Function0 {
    public final int variant;

    public QuizActionSupplier(final int variant) {
        this.variant = variant;
    }

    public final Object invoke() {
        switch (variant) {
            default: {
                // Also taken by negative variants and any value above 2.
                return MOLGameViewModel$settleUnFinishedQuiz$1.errorMessage();
            }
            case 2: {
                return MOLGameViewModel$settleUnFinishedQuiz$1.successMessage();
            }
            case 1: {
                return MOLGameViewModel$fetchMOLStartGameQuestion$2.errorMessage();
            }
            case 0: {
                return MOLGameViewModel$fetchMOLNextGameQuestion$1.errorMessage();
            }
        }
    }
}
