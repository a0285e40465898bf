/*
 * Binds two one-argument callbacks into a zero-argument action whose kind picks one of eight
 * question-content variants, one for each combination of the landscape, Rtl and Dark forms;
 * whichever variant runs receives both callbacks in the same order.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuizGameActionPair implements Function0 {
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public QuizGameActionPair(Function1 function1, Function1 function12, int i) {
        this.kind = i;
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Object invoke() {
        // Kinds step through the variants in a fixed order: 0 plain, 1 Dark, 2 Rtl, 3 RtlDark, and
        // 4 to 7 the same four in landscape; kind 7 and any value outside the range reach the
        // default branch.
        switch (this.kind) {
            case 0:
                return QuizGameScreenKt.onQuizQuestionContent(this.first, this.second);
            case 1:
                return QuizGameScreenKt.onQuizQuestionContentDark(this.first, this.second);
            case 2:
                return QuizGameScreenKt.onQuizQuestionContentRtl(this.first, this.second);
            case 3:
                return QuizGameScreenKt.onQuizQuestionContentRtlDark(this.first, this.second);
            case 4:
                return QuizGameScreenKt.onQuizQuestionContentLandscape(this.first, this.second);
            case 5:
                return QuizGameScreenKt.onQuizQuestionContentLandscapeDark(this.first, this.second);
            case 6:
                return QuizGameScreenKt.onQuizQuestionContentLandscapeRtl(this.first, this.second);
            default:
                return QuizGameScreenKt.onQuizQuestionContentLandscapeRtlDark(this.first, this.second);
        }
    }
}
