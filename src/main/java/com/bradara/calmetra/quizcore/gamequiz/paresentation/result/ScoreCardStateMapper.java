/*
 * Combines one captured value with an incoming argument to produce a result chosen by kind: kind 0
 * combines a captured game status with a score-card State, and any other kind applies a Boolean to
 * a captured MutableState.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.quizcore.core.business.model.game.QuizGameStatus;

import kotlin.jvm.functions.Function1;

public final class ScoreCardStateMapper implements Function1 {
    public final int kind;
    public final Object state;

    /**
     * The type of the captured object must match kind, because the object is cast only inside
     * invoke.
     */
    public ScoreCardStateMapper(Object obj, int i) {
        this.kind = i;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ScoredCardViewModel$fetchGameState$1.updateGameStatus((QuizGameStatus) this.state, (ScoredCardContract.State) obj);
            default:
                return QuizScoreCardScreenKt.ScoreCardContent$lambda$51$lambda$50((MutableState) this.state, (Boolean) obj);
        }
    }
}
