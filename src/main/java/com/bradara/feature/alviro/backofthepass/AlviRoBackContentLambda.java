/*
 * Replays one of four composable calls with captured text and an int, using the Composer passed as
 * the first argument to invoke. The classId set at construction picks the target. Every branch
 * unboxes the second invoke argument. Only the score card branch forwards it as flags; the other
 * branches derive flags from number or use the constant 1.
 */
package com.bradara.feature.alviro.backofthepass;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.alviro.front.component.AlviRoQrComponentKt;
import com.bradara.feature.podcast.presentation.AudioPlayerScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable callback shared by several screens; classId selects the target call.
public final class AlviRoBackContentLambda implements Function2 {
    /**
     * 0 is back content, 1 is the QR component, 2 is audio player info, and any other value is
     * score card text.
     */
    public final int classId;
    public final String firstText;
    /**
     * Classes 0 and 1 use this as their captured change flags, with bit 0 set, so 6 arrives as 7.
     * Class 2 and the score card take it as a plain argument.
     */
    public final int number;
    public final String secondText;

    /**
     * This constructor always yields class 2 and discards its last parameter.
     */
    public AlviRoBackContentLambda(String firstText, int number, String secondText, int ignored) {
        classId = 2;
        this.firstText = firstText;
        this.number = number;
        this.secondText = secondText;
    }

    public AlviRoBackContentLambda(String firstText, String secondText, int number, int classId) {
        this.classId = classId;
        this.firstText = firstText;
        this.secondText = secondText;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        Integer flags = (Integer)obj2;
        switch (classId) {
            case 0:
                flags.intValue();
                AlviRoBackScreenKt.AlviRoBackContent(firstText, secondText, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            case 1:
                flags.intValue();
                AlviRoQrComponentKt.AlviRoQrComponent(firstText, secondText, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                return Unit.INSTANCE;
            case 2:
                flags.intValue();
                AudioPlayerScreenKt.AudioPlayerInfo(firstText, secondText, number, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                return QuizScoreCardScreenKt.QuizScoreCardText(firstText, secondText, number, composer, flags.intValue());
        }
    }
}
