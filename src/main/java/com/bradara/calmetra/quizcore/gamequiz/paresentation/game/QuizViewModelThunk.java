/*
 * Wraps a view model in a zero-argument action that, for kind 0, applies the answer state through
 * the view model's own helper and, for any other kind, triggers the screen's view-model action.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import kotlin.jvm.functions.Function0;

public final class QuizViewModelThunk implements Function0 {
    public final int kind;
    public final QuizViewModel viewModel;

    public QuizViewModelThunk(QuizViewModel quizViewModel, int i) {
        this.kind = i;
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizViewModel$manageAnswerState$3.applyAnswerState(this.viewModel);
            default:
                return QuizGameScreenKt.onQuizViewModelAction(this.viewModel);
        }
    }
}
