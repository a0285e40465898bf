/*
 * Computes on demand a Dp height that shrinks from the expanded value to the collapsed one as the
 * scroll position moves toward the maximum held in a State.
 */
package com.bradara.feature.standings.compose.league;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ScrollProgressOffsetProvider implements Function0 {
    public final ScrollState $scrollState;
    public final float $expandedHeight;
    public final float $collapsedHeight;
    public final State $maxScroll;

    public ScrollProgressOffsetProvider(ScrollState scrollState, float expandedHeight, float collapsedHeight, State maxScroll) {
        this.$scrollState = scrollState;
        this.$expandedHeight = expandedHeight;
        this.$collapsedHeight = collapsedHeight;
        this.$maxScroll = maxScroll;
    }

    @Override
    public final Object invoke() {
        int scroll = this.$scrollState.getValue();
        // The maximum is read on every call, so a change to it is picked up the next time the
        // height is asked for.
        float floatValue = ((Number) this.$maxScroll.getValue()).floatValue();
        // Scroll progress in [0, 1]; interpolates from the expanded to the collapsed height.
        float progress = floatValue > 0.0f ? RangesKt.coerceIn(scroll / floatValue, 0.0f, 1.0f) : 0.0f;
        float expandedHeight = this.$expandedHeight;
        // For example, with expanded 200 and collapsed 56, a scroll of 300 out of a maximum of 600
        // gives progress 0.5 and height 200 - 144 * 0.5 = 128. A maximum of 0 or less keeps
        // progress at 0 and the height at 200.
        float height = expandedHeight - (expandedHeight - this.$collapsedHeight) * progress;
        return new Dp(height);
    }
}
