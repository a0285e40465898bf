/*
 * Captures everything one answer item needs, and when Compose calls it with a Composer and an
 * Integer, renders that item through one of two layouts chosen by kind, passing every captured
 * value through unchanged.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.gamequiz.business.model.AnswerModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuizAnswerComposable implements Function2 {
    public final int kind;
    public final AnswerModel answer;
    public final Function1 onAnswer;
    public final boolean selected;
    public final Function1 onAction;
    public final int index;

    /**
     * The last two ints are index and then kind; kind 0 selects the right-to-left content and any
     * other value selects the standard content.
     */
    public QuizAnswerComposable(AnswerModel answerModel, Function1 function1, boolean z, Function1 function12, int i, int i2) {
        this.kind = i2;
        this.answer = answerModel;
        this.onAnswer = function1;
        this.selected = z;
        this.onAction = function12;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return QuizGameScreenKt.onQuizAnswerItemContentRtl(this.answer, this.onAnswer, this.selected, this.onAction, this.index, (Composer) obj, (Integer) obj2);
            default:
                return QuizGameScreenKt.onQuizAnswerItemContent(this.answer, this.onAnswer, this.selected, this.onAction, this.index, (Composer) obj, (Integer) obj2);
        }
    }
}
