/*
 * Provides a DrawScope callback that forwards captured drawing parameters to one of two draw
 * functions: classId 0 to drawMinimalTimerWithGlow$lambda$3$lambda$2, any other to
 * QuizGameScreenKt.BoxScreen$lambda$0. Both receive the same five captured values in the same
 * order (int, two longs, MutableState, float), followed by the DrawScope passed to invoke.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;

import kotlin.jvm.functions.Function1;

public final class MOLGameDrawScope implements Function1 {
    public final int classId;
    public final MutableState state;
    public final float floatArg;
    public final int intArg;
    public final long firstLong;
    public final long secondLong;

    /**
     * Parameters arrive in the same order the targets receive them, with classId last, so adding a
     * value means changing this signature and both calls together.
     */
    public MOLGameDrawScope(int intArg, long firstLong, long secondLong, MutableState state, float floatArg, int classId) {
        this.classId = classId;
        this.intArg = intArg;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.state = state;
        this.floatArg = floatArg;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return MOLGameScreenParentKt.drawMinimalTimerWithGlow$lambda$3$lambda$2(this.intArg, this.firstLong, this.secondLong, this.state, this.floatArg, (DrawScope) p1);
            default:
                return QuizGameScreenKt.BoxScreen$lambda$0(this.intArg, this.firstLong, this.secondLong, this.state, this.floatArg, (DrawScope) p1);
        }
    }
}
