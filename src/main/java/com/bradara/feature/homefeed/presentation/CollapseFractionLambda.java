/*
 * Derives a float from a stored State, with $factoryId choosing the formula: id 0 scales the
 * value, and any other id clamps it to [0, 1] and then inverts it.
 */
package com.bradara.feature.homefeed.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class CollapseFractionLambda implements Function0 {
    public final int $factoryId;
    public final State $scrollFraction;

    public CollapseFractionLambda(State scrollFraction, int factoryId) {
        this.$factoryId = factoryId;
        this.$scrollFraction = scrollFraction;
    }

    @Override
    public final Object invoke() {
        int factoryId = this.$factoryId;
        switch (factoryId) {
            case 0: {
                // Id 0 needs the State to be a MutableState and applies no clamping: 0.5 yields
                // 0.4, while 2.0 yields 1.6.
                float scrollValue = ((Number) ((MutableState) this.$scrollFraction).getValue()).floatValue();
                return scrollValue * 0.8f;
            }

            default: {
                float fraction = ((Number) this.$scrollFraction.getValue()).floatValue();
                // Out-of-range input is bounded first: 1.3 clamps to 1.0 and returns 0.0, -0.2
                // clamps to 0.0 and returns 1.0, and 0.25 returns 0.75.
                float clamped = RangesKt.coerceIn(fraction, 0.0f, 1.0f);
                return 1.0f - clamped;
            }
        }
    }
}
