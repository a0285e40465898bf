/*
 * Defers a click on a most-popular prediction. invoke() passes the captured callback and
 * prediction to one of two package-level handlers and returns that handler's result. Kind 0 goes
 * to the advanced variant, and every other kind goes to the plain one.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import com.bradara.calmetra.predictor.core.model.MostPopularPrediction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PopularPredictionThunk implements Function0 {
    // Selects which body invoke() runs
    public final int kind;
    public final Function2 callback;
    public final MostPopularPrediction prediction;

    public PopularPredictionThunk(Function2 callback, MostPopularPrediction prediction, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.prediction = prediction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MostPopularPredictionsAdvancedKt.invokeItemClick(this.callback, this.prediction);
            default:
                return MostPopularPredictionsKt.onPredictionClick(this.callback, this.prediction);
        }
    }
}
