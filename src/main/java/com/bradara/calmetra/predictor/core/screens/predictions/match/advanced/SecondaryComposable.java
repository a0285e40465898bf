/*
 * Adapts a two-argument function call into one of two composable renderers for a secondary
 * prediction. Kind 0 renders the fixture form, and every other kind renders the player form. Both
 * take the same captured match, prediction, boolean, action and flags, followed by the Composer
 * and integer supplied to invoke(), and invoke() returns whatever the renderer gives.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.MatchWithData;
import com.bradara.calmetra.predictor.core.model.PredictionStruct;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SecondaryComposable implements Function2 {
    // Selects which body invoke() runs
    public final int kind;
    public final MatchWithData match;
    public final PredictionStruct prediction;
    public final boolean flag;
    public final Function0 action;
    public final int changedFlags;

    public SecondaryComposable(MatchWithData match, PredictionStruct prediction, boolean flag, Function0 action, int changedFlags, int kind) {
        this.kind = kind;
        this.match = match;
        this.prediction = prediction;
        this.flag = flag;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Both branches cast and unbox the same way, so a null second argument throws
                // NullPointerException whichever kind is set.
                int intValue = (Integer) flagsObject;
                return SecondaryFixtureKt.recomposeSecondaryFixture(this.match, this.prediction, this.flag, this.action, this.changedFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = (Integer) flagsObject;
                return SecondaryPlayerKt.invokeSecondaryPlayer(this.match, this.prediction, this.flag, this.action, this.changedFlags, composer, intValue);
            }
        }
    }
}
