/*
 * Routes one argument into one of two handlers, pairing it with a captured object. classId 0
 * treats captured as a MutableState and the argument as a MOLGameSelectedQuestionType; any other
 * classId treats captured as a NetworkState event and the argument as the MOLGameContractor.State
 * it updates.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class MOLGameEventHandler implements Function1 {
    public final Object captured;
    public final int classId;

    public MOLGameEventHandler(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return CardItemKt.callMolCardQuestionTypeSelected$lambda$27((MutableState) this.captured, (MOLGameSelectedQuestionType) p1);
            default:
                return MOLGameViewModel.mutate$lambda$32((MOLGameContractor.Event.NetworkState) this.captured, (MOLGameContractor.State) p1);
        }
    }
}
