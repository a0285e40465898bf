/*
 * Pairs a quiz screen state with its view model as a two-argument composable lambda that renders
 * either the full game screen or only its body.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class QuizGameComposable implements Function2 {
    public final int kind;
    public final QuizContractor.State state;
    public final QuizViewModel viewModel;

    /**
     * The constructor used sets kind: passing the state first gives kind 1 and renders the body,
     * while passing the view model first gives kind 0 and renders the full screen.
     */
    public QuizGameComposable(QuizContractor.State state, QuizViewModel quizViewModel) {
        this.kind = 1;
        this.state = state;
        this.viewModel = quizViewModel;
    }

    public QuizGameComposable(QuizViewModel quizViewModel, QuizContractor.State state) {
        this.kind = 0;
        this.viewModel = quizViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return QuizGameScreenKt.QuizGameScreen(this.state, this.viewModel, (Composer) obj, (Integer) obj2);
            default:
                return QuizGameScreenKt.QuizGameScreenBody(this.state, this.viewModel, (Composer) obj, (Integer) obj2);
        }
    }
}
