/*
 * Binds a QuizViewModel to one-argument callbacks, so timer ticks, a countdown step and an answer
 * flag can reach view model helpers. Five branches map a QuizContractor.State together with the
 * view model, and opcode 4 instead passes a boolean from the screen.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import kotlin.jvm.functions.Function1;

// Shared lambda class: the opcode selects which body runs with the captured view model.
public final class ViewModelActionFunction implements Function1 {

    public final int opcode;
    public final QuizViewModel viewModel;

    public ViewModelActionFunction(QuizViewModel quizViewModel, int n) {
        this.opcode = n;
        this.viewModel = quizViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.opcode) {
            case 0: {
                return QuizViewModel$gameDifficultyTimer$1.tickDifficultyTimer((QuizContractor.State)object, this.viewModel);
            }
            case 1: {
                return QuizViewModel$gameDifficultyTimer$1.decrementDifficultyTimer((QuizContractor.State)object, this.viewModel);
            }
            case 2: {
                return QuizViewModel$gameStartTimer$1.tickGameStartTimer((QuizContractor.State)object, this.viewModel);
            }
            case 3: {
                return QuizViewModel$startCountDown$1.withCountdownDecrement((QuizContractor.State)object, this.viewModel);
            }
            case 4: {
                // Unlike the other branches, the argument here is a Boolean and is unboxed, so a
                // null throws NullPointerException.
                boolean bl = (Boolean)object;
                return QuizGameScreenKt.setQuestionAnswerFlag(this.viewModel, bl);
            }
            // Opcode 5 and any value outside 0 to 4 call withCountDownReset with the state and the
            // view model.
            default: {
                return QuizViewModel.withCountDownReset((QuizContractor.State)object, this.viewModel);
            }
        }
    }
}
