/*
 * Groups twenty-five one-argument lambdas that capture nothing behind an opcode. Opcodes 0 to 5
 * and 16 to 24 take a QuizContractor.State and return the result of a QuizViewModel state helper.
 * Opcodes 6 to 15 serve screen code: mapping a booster model, drawing, preview callbacks,
 * navigation and a title.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.bradara.calmetra.quizcore.core.business.model.BoosterModel;
import com.bradara.calmetra.quizcore.core.navigation.GameScreens;

import kotlin.jvm.functions.Function1;

// Shared lambda class: the opcode selects which single-argument body runs.
public final class StateMapperFunction implements Function1 {

    /**
     * This is the only field, so two instances with the same opcode do the same work.
     */
    public final int opcode;

    public StateMapperFunction(int n) {
        this.opcode = n;
    }

    @Override
    public final Object invoke(Object object) {
        // Each branch does its own cast, so an argument of the wrong type throws
        // ClassCastException only in the branch that expects another type.
        switch (this.opcode) {
            case 0: {
                return QuizViewModel$fetchQuizDetails$1.applyQuizDetails((QuizContractor.State)object);
            }
            case 1: {
                return QuizViewModel$fetchQuizDetails$1.applyQuizDetailsError((QuizContractor.State)object);
            }
            case 2: {
                return QuizViewModel$fetchQuizDetails$1.resetQuizDetails((QuizContractor.State)object);
            }
            case 3: {
                return QuizViewModel$gameDifficultyTimer$1.resetDifficultyTimer((QuizContractor.State)object);
            }
            case 4: {
                return QuizViewModel$loadQuizQuestion$2.resetState((QuizContractor.State)object);
            }
            case 5: {
                return QuizViewModel$startCountDown$1.withCountdownReset((QuizContractor.State)object);
            }
            case 6: {
                return BoosterViewKt.mapBoosterModel((BoosterModel)object);
            }
            case 7: {
                return ComposableSingletons$QuizDifficultyCardScreenKt.onDifficultySelected((Integer)object);
            }
            case 8: {
                return ComposableSingletons$QuizGameScreenKt.drawGradientOverlay((CacheDrawScope)object);
            }
            case 9: {
                return ExitGameScreenKt.ignoreExitGameScreenChange((Boolean)object);
            }
            case 10: {
                return QuizGameScreenKt.invokePreviewAnswerSelect((String)object);
            }
            case 11: {
                return QuizGameScreenKt.invokePreviewAnswerClick((String)object);
            }
            case 12: {
                return QuizGameScreenKt.invokeRankTimerDraw((DrawScope)object);
            }
            case 13: {
                return QuizGameScreenKt.buildCachedBrushDraw((CacheDrawScope)object);
            }
            case 14: {
                return QuizGameScreenKt.invokeGameScreensNavigate((GameScreens)((Object)object));
            }
            case 15: {
                return QuizGameScreenKt.invokeQuizGameScreenTitle((String)object);
            }
            case 16: {
                return QuizViewModel.withDifficultyCleared((QuizContractor.State)object);
            }
            case 17: {
                return QuizViewModel.withPausedState((QuizContractor.State)object);
            }
            case 18: {
                return QuizViewModel.clearPausedState((QuizContractor.State)object);
            }
            case 19: {
                return QuizViewModel.clearAnswerState((QuizContractor.State)object);
            }
            case 20: {
                return QuizViewModel.withGameReset((QuizContractor.State)object);
            }
            case 21: {
                return QuizViewModel.withGameRestart((QuizContractor.State)object);
            }
            case 22: {
                return QuizViewModel.resetInitialState((QuizContractor.State)object);
            }
            case 23: {
                return QuizViewModel.withFlagSet((QuizContractor.State)object);
            }
            // Opcode 24 and any value outside 0 to 23 reach withOtherFlagSet.
            default: {
                return QuizViewModel.withOtherFlagSet((QuizContractor.State)object);
            }
        }
    }
}
