/*
 * Adapts a two-argument function call into one of two match-input renderers, picked by kind. Kind
 * 0 calls the BasicKt function in this package, and any other kind calls the one imported from the
 * advanced package. Both renderers receive the same captured match, predicted data, boolean,
 * action and flags, followed by the Composer and integer given to invoke().
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictedData;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.MatchInputsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MatchInputComposable implements Function2 {
    // Selects which body invoke() runs
    public final int kind;
    public final MatchWithData match;
    public final PredictedData predictedData;
    public final boolean flag;
    public final Function0 action;
    /**
     * This value is passed through unchanged next to the integer supplied at call time, and the
     * two are never combined here.
     */
    public final int changedFlags;

    public MatchInputComposable(MatchWithData match, PredictedData predictedData, boolean flag, Function0 action, int changedFlags, int kind) {
        this.kind = kind;
        this.match = match;
        this.predictedData = predictedData;
        this.flag = flag;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // A null or non-Integer second argument fails here, before any renderer runs.
                int intValue = (Integer) flagsObject;
                return BasicKt.matchInputs(this.match, this.predictedData, this.flag, this.action, this.changedFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                return MatchInputsKt.invokeMatchInputs(this.match, this.predictedData, this.flag, this.action, this.changedFlags, composer, intValue);
            }
        }
    }
}
