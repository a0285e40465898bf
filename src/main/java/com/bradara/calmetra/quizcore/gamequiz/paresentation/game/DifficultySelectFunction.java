/*
 * Holds a callback and a MutableState so one class can act as the difficulty-picked handler and as
 * two answer-text handlers of the quiz game screen. invoke casts its argument to the type the
 * opcode expects, a DifficultyLevel for opcode 0 and a String otherwise, then forwards it together
 * with both captured values.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel;

import kotlin.jvm.functions.Function1;

// Shared lambda class: the opcode selects which body runs with the captured callback and state.
public final class DifficultySelectFunction implements Function1 {

    public final int opcode;
    public final MutableState state;
    public final Function1 function;

    /**
     * The two-argument form always builds the difficulty-selection variant, opcode 0.
     */
    public DifficultySelectFunction(Function1 function1, MutableState mutableState) {
        this.opcode = 0;
        this.state = mutableState;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.opcode) {
            case 0: {
                Function1 function1 = this.function;
                DifficultyLevel difficultyLevel = (DifficultyLevel)object;
                // This helper takes the state first and the callback second, the reverse of the
                // two answer branches below.
                return QuizDifficultyCardScreenKt.selectDifficultyLevel(this.state, function1, difficultyLevel);
            }
            case 1: {
                MutableState mutableState = this.state;
                String string = (String)object;
                return QuizGameScreenKt.invokeQuestionAnswerTapped(this.function, mutableState, string);
            }
            // Any opcode other than 0 and 1 lands here, so an argument that is not a String throws
            // ClassCastException.
            default: {
                MutableState mutableState = this.state;
                String string = (String)object;
                return QuizGameScreenKt.onAnswerTextChanged(this.function, mutableState, string);
            }
        }
    }

    /**
     * Used for opcode 1 and above. The argument order matches the other constructor: callback
     * first, then state.
     */
    public DifficultySelectFunction(Function1 function1, MutableState mutableState, int n) {
        this.opcode = n;
        this.function = function1;
        this.state = mutableState;
    }
}
