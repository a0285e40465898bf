/*
 * Defers one of three calls behind a zero-argument action, casting its two untyped captures to the
 * types that the chosen call needs.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuizScreenThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public QuizScreenThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // For kinds 0 and 1, pass the view model first and the state second, because second is
        // cast to State and first to QuizViewModel; the default branch instead expects a
        // DifficultyLevel first and a Function1 second.
        switch (this.kind) {
            case 0:
                return QuizGameScreenKt.onQuizGameScreenStateUpdate((QuizContractor.State) this.second, (QuizViewModel) this.first);
            case 1:
                return QuizGameScreenKt.onQuizGameScreenEffect((QuizContractor.State) this.second, (QuizViewModel) this.first);
            default:
                return QuizDifficultyCardScreenKt.onDifficultyLevelSelected((DifficultyLevel) this.first, (Function1) this.second);
        }
    }
}
