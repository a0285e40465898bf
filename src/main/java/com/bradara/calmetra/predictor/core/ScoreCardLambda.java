/*
 * Defers either a prediction input for a game card or a rank card in the quiz result screen until
 * Compose invokes it with a Composer and a change mask. The value field holds an Integer for kind
 * 0 and a String for kind 1, and invoke casts it back to match. Each constructor's parameter order
 * matches its target's argument order.
 */
package com.bradara.calmetra.predictor.core;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScoreCardLambda implements Function2 {
    public final Object value;
    public final boolean firstFlag;
    public final int number;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * Kind 0: the number comes before the second flag, as the prediction input expects.
     */
    public ScoreCardLambda(Integer value, boolean firstFlag, int number, boolean secondFlag, Function0 onClick, int changed, int defaults) {
        this.kind = 0;
        this.value = value;
        this.firstFlag = firstFlag;
        this.number = number;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Kind 1: changed is taken before onClick, mirroring the rank card's argument order, which
     * differs from kind 0's.
     */
    public ScoreCardLambda(String value, boolean firstFlag, boolean secondFlag, int number, int changed, Function0 onClick, int defaults) {
        this.kind = 1;
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.number = number;
        this.changed = changed;
        this.onClick = onClick;
        this.defaults = defaults;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every kind other than 0 goes to the rank card branch.
        switch (kind) {
            case 0: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return GameCardKt.showPredictionInput((Integer) this.value, this.firstFlag, this.number, this.secondFlag, this.onClick, this.changed, this.defaults, $composer, $changed);
            }
                default: {
        Composer $composer = (Composer) p1;
        int $changed = (Integer) p2;
        return QuizScoreCardScreenKt.callRankCardView((String) this.value, this.firstFlag, this.secondFlag, this.number, this.changed, this.onClick, this.defaults, $composer, $changed);
                }
        }
    }
}
