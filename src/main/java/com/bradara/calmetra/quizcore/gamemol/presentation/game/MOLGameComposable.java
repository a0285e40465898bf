/*
 * Binds a captured int to one of four composable functions and exposes them as a Function2 over
 * the Composer and an Integer. The second argument is unboxed before the switch, so a null there
 * throws NullPointerException on every branch. classId 0 goes to a CardItemKt preview; 1, 2 and
 * anything else go to MOLGameScreenParentKt methods.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MOLGameComposable implements Function2 {
    public final int classId;
    public final int value;

    public MOLGameComposable(int value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (classId) {
            case 0:
                return CardItemKt.callMolCardPreview$lambda$11(this.value, composer, intValue);
            case 1:
                return MOLGameScreenParentKt.previewMOLGameScreen$lambda$22(this.value, composer, intValue);
            case 2:
                return MOLGameScreenParentKt.reinvokeQuestionPreview(this.value, composer, intValue);
            default:
                return MOLGameScreenParentKt.previewStreakAndScoreView(this.value, composer, intValue);
        }
    }
}
