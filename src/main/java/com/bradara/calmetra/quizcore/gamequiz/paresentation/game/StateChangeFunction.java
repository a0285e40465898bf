/*
 * Lets one MutableState be updated from two kinds of callback: a layout-coordinates report on the
 * difficulty card and a boolean flag change on the quiz game screen.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

// Shared lambda class: the opcode selects which body updates the captured state.
public final class StateChangeFunction implements Function1 {

    public final int opcode;
    public final MutableState state;

    public StateChangeFunction(MutableState mutableState, int n) {
        this.opcode = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.opcode) {
            case 0: {
                return QuizDifficultyCardScreenKt.trackLayoutCoordinates(this.state, (LayoutCoordinates)object);
            }
            default: {
                // Every opcode except 0 expects a Boolean here. Because it is unboxed, a null
                // argument throws NullPointerException before the state is touched.
                boolean bl = (Boolean)object;
                return QuizGameScreenKt.updateStateFlag(this.state, bl);
            }
        }
    }
}
