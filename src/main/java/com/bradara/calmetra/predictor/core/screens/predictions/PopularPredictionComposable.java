/*
 * Adapts a two-argument Kotlin function call into one of two composable renderers of a
 * most-popular prediction, chosen by kind. The constructor captures the prediction, two nullable
 * integers, a callback and a flags value. invoke() then adds the Composer and an integer taken
 * from its own arguments and forwards all seven values unchanged, returning the renderer's result.
 */
package com.bradara.calmetra.predictor.core.screens.predictions;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.MostPopularPrediction;

import kotlin.jvm.functions.Function2;

public final class PopularPredictionComposable implements Function2 {
    // Selects which body invoke() runs
    public final int kind;
    public final MostPopularPrediction prediction;
    public final Integer firstValue;
    public final Integer secondValue;
    public final Function2 callback;
    /**
     * These captured flags are passed through as they are and are kept separate from the integer
     * that arrives as invoke()'s second argument.
     */
    public final int changedFlags;

    public PopularPredictionComposable(MostPopularPrediction prediction, Integer firstValue, Integer secondValue, Function2 callback, int changedFlags, int kind) {
        this.kind = kind;
        this.prediction = prediction;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // A null second argument throws NullPointerException on unboxing, and a
                // non-Integer second argument throws ClassCastException.
                int intValue = (Integer) flagsObject;
                return MostPopularPredictionsAdvancedKt.invokeItem(this.prediction, this.firstValue, this.secondValue, this.callback, this.changedFlags, composer, intValue);
            }
            // Every kind other than 0 lands here.
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                return MostPopularPredictionsKt.showMostPopularPrediction(this.prediction, this.firstValue, this.secondValue, this.callback, this.changedFlags, composer, intValue);
            }
        }
    }
}
