/*
 * Wraps a question index and a Compose MutableState into a one-argument callback that forwards a
 * String to either the title handler or the subtitle handler, chosen by kind.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class GameStateTextHandler implements Function1 {
    public final int kind;
    public final int index;
    public final MutableState state;

    /**
     * The first int becomes index and the second becomes kind, which is the reverse of the field
     * order.
     */
    public GameStateTextHandler(int i, int i2, MutableState mutableState) {
        this.kind = i2;
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QuizGameScreenKt.onQuizQuestionTitle(this.index, this.state, (String) obj);
            default:
                return QuizGameScreenKt.onQuizQuestionSubtitle(this.index, this.state, (String) obj);
        }
    }
}
