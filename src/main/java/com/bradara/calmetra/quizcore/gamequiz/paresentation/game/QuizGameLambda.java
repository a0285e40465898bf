/*
 * Holds two untyped captures and casts them according to kind when invoked, so the caller must
 * pair each kind with matching objects.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.game;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuizGameLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public QuizGameLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a Function0 and a MutableState and takes a tap Offset; any other kind
        // expects a quiz State and a view model and takes the changed text, and a mismatch raises
        // ClassCastException at invoke time.
        switch (this.kind) {
            case 0:
                return QuizDifficultyCardScreenKt$QuizDifficultyCardScreen$1$1.onTap((Function0) this.first, (MutableState) this.second, (Offset) obj);
            default:
                return QuizGameScreenKt.onQuizTextChanged((QuizContractor.State) this.first, (QuizViewModel) this.second, (String) obj);
        }
    }
}
