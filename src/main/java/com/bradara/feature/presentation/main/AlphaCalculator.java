/*
 * Computes a Float from a Compose State on each call, with the variant choosing one of two
 * formulas.
 */
package com.bradara.feature.presentation.main;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class AlphaCalculator implements Function0<Float> {
    // selects which computation this instance performs
    public final int variant;
    public final State state;

    public AlphaCalculator(State state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Float invoke() {
        // Variant 0 casts the state to MutableState and scales its value by 0.8, so 0.5 gives 0.4.
        // Any other variant clamps the value to 0..1 and subtracts it from 1, so 1.3 gives 0.0 and
        // 0.25 gives 0.75.
        return Float.valueOf(this.variant != 0 ? 1.0f - RangesKt.coerceIn(((Number) this.state.getValue()).floatValue(), 0.0f, 1.0f) : ((Number) ((MutableState) this.state).getValue()).floatValue() * 0.8f);
    }
}
