/*
 * Computes on demand the width left for a column after a fixed width is taken from the regular
 * column width, never going below zero Dp.
 */
package com.bradara.feature.standings.compose.league;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class LeagueColumnMinWidth implements Function0 {
    public final float $regularColumnWidth;
    public final float $fixedWidth;

    public LeagueColumnMinWidth(float regularColumnWidth, float fixedWidth) {
        this.$regularColumnWidth = regularColumnWidth;
        this.$fixedWidth = fixedWidth;
    }

    @Override
    public final Object invoke() {
        float width = this.$regularColumnWidth - this.$fixedWidth;
        // For example, 72 minus 90 gives -18, which coerceAtLeast raises to 0 Dp, while 120 minus
        // 40 stays 80.
        return (Dp) RangesKt.coerceAtLeast(new Dp(width), new Dp(0));
    }
}
