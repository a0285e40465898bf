/*
 * Defers a selection on a prediction. invoke() hands the captured one-argument callback and the
 * prediction to one of four handlers chosen by kind and returns that handler's result. Kinds 0 to
 * 2 reach AdvancedKt and BasicKt in this package. Kind 3 and any other value, such as 7 or -1,
 * reach the secondaries breakdown handler in the advanced package.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match;

import com.bradara.calmetra.predictor.core.model.PredictionStruct;
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesBreakdownKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PredictionBreakdownThunk implements Function0 {
    // Selects which body invoke() runs
    public final int kind;
    public final Function1 callback;
    public final PredictionStruct prediction;

    public PredictionBreakdownThunk(Function1 callback, PredictionStruct prediction, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.prediction = prediction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AdvancedKt.invokeWithPrediction(this.callback, this.prediction);
            case 1:
                return BasicKt.onPredictionSelected(this.callback, this.prediction);
            case 2:
                return BasicKt.onSecondaryPredictionSelected(this.callback, this.prediction);
            default:
                return SecondariesBreakdownKt.onSecondaryClick(this.callback, this.prediction);
        }
    }
}
