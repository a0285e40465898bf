/*
 * On each invoke, returns either whether offset minus previousOffset exceeds a density-scaled
 * threshold or that raw difference, as chosen by variant.
 */
package com.bradara.feature.menu;

import androidx.compose.runtime.MutableIntState;

import com.bradara.feature.core.utils.DpExtKt;

import kotlin.jvm.functions.Function0;

public final class ScrollOffsetLambda implements Function0<Object> {
    // 0: whether the offset moved past the threshold, otherwise: the raw offset difference
    public final int variant;
    public final MutableIntState offset;
    public final MutableIntState previousOffset;

    public ScrollOffsetLambda(MutableIntState mutableIntState, MutableIntState mutableIntState2, int i) {
        this.variant = i;
        this.offset = mutableIntState;
        this.previousOffset = mutableIntState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The threshold is 50 times DpExtKt.density and the test is strict: with density
                // 2, a difference of 100 gives false and 101 gives true.
                return Boolean.valueOf(this.offset.getIntValue() - this.previousOffset.getIntValue() > 50 * DpExtKt.density);
            default:
                return Integer.valueOf(this.offset.getIntValue() - this.previousOffset.getIntValue());
        }
    }
}
