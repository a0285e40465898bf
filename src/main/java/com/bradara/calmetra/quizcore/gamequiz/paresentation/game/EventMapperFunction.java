/*
 * Captures one untyped value and pairs it with the argument of invoke. Most branches apply that
 * value to a QuizContractor.State through a QuizViewModel helper, while opcode 0 passes a captured
 * callback and a tap Offset to the booster button handler.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.ui.geometry.Offset;

import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.QuestionAnswerModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class: the opcode selects which body runs with the captured value and the argument.
public final class EventMapperFunction implements Function1 {

    public final int opcode;
    /**
     * Its real type depends on the opcode: a Function0, an Integer, a QuestionAnswerModel, an
     * ArrayList, a NetworkState event or an OnDifficultySelected event. A mismatch throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object value;

    public EventMapperFunction(Object object, int n) {
        this.opcode = n;
        this.value = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Example: an instance built with an ArrayList and opcode 3 passes that list and the
        // incoming state to withBoosterList. Opcode 5 and any other unmatched value use the
        // default branch.
        switch (this.opcode) {
            case 0: {
                return BoosterViewKt$BoosterButtonItem$2$1$1.handleTap((Function0)this.value, (Offset)object);
            }
            case 1: {
                return QuizViewModel$fetchAttempId$1.applyAttemptId((Integer)this.value, (QuizContractor.State)object);
            }
            case 2: {
                return QuizViewModel$handleEvent$2.applyQuestionPoints((QuestionAnswerModel)this.value, (QuizContractor.State)object);
            }
            case 3: {
                return QuizViewModel.withBoosterList((ArrayList)this.value, (QuizContractor.State)object);
            }
            case 4: {
                return QuizViewModel.withNetworkStatus((QuizContractor.Event.NetworkState)this.value, (QuizContractor.State)object);
            }
            default: {
                return QuizViewModel.withSelectedDifficulty((QuizContractor.Event.OnDifficultySelected)this.value, (QuizContractor.State)object);
            }
        }
    }
}
