/*
 * Captures a PredictionStruct, a boxed Integer and an int, and when called with a composer and
 * boxed flags passes all of them on to PlayerKt.renderPlayerQuestion or QuestionKt.renderQuestion,
 * as chosen by the constructor's variant.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.PredictionStruct;

import kotlin.jvm.functions.Function2;

public final class PredictionQuestionLambda implements Function2 {
    // 0 forwards to PlayerKt, 1 to QuestionKt.
    public final int variant;
    public final int value;
    public final PredictionStruct struct;
    public final Integer number;

    public PredictionQuestionLambda(PredictionStruct predictionStruct, Integer num, int i, int variant) {
        this.variant = variant;
        this.struct = predictionStruct;
        this.number = num;
        this.value = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Unboxed before the switch, so a null flags argument fails for either target.
        int intValue = ((Integer) flags).intValue();
        switch (this.variant) {
            case 0:
                return PlayerKt.renderPlayerQuestion(this.struct, this.number, this.value, (Composer) composer, intValue);
            default:
                // Any variant but 0 lands here.
                return QuestionKt.renderQuestion(this.struct, this.number, this.value, (Composer) composer, intValue);
        }
    }
}
