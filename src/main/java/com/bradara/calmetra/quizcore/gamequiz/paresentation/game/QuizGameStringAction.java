/*
 * Captures a text value and a callback into a zero-argument action that passes both to the
 * game-over action, using its right-to-left form for any kind other than 0.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuizGameStringAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String text;

    /**
     * The handlers receive the text before the callback, which is the reverse of the constructor
     * order.
     */
    public QuizGameStringAction(Function1 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return QuizGameScreenKt.onQuizQuestionGameOverAction(this.text, this.callback);
            default:
                return QuizGameScreenKt.onQuizQuestionGameOverActionRtl(this.text, this.callback);
        }
    }
}
