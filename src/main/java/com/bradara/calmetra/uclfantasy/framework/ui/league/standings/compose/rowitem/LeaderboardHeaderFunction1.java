/*
 * Maps one argument through one of four header-row helpers, chosen by the selector passed at
 * construction, and returns that helper's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem;

import androidx.compose.ui.unit.Dp;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Shared Function1 whose behaviour is chosen by selector.
public final class LeaderboardHeaderFunction1 implements Function1 {
    public final int selector;

    public LeaderboardHeaderFunction1(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p0) {
        // Each case casts the argument to its helper's type: 0 takes Dp, 1 and 2 take
        // ToggleableHeaderRowData, and every other selector takes a Map, so a mismatched argument
        // throws a ClassCastException.
        switch (selector) {
            case 0:
                return LeaderboardHeaderRowItemKt$LeaderboardHeaderRowItem$5$1.dpToString((Dp) p0);
            case 1: return LeaderboardHeaderRowItemKt.ignoreToggleRow((ToggleableHeaderRowData) p0);
            case 2:
                return LeaderboardHeaderRowItemKt.ignoreRowItemClick((ToggleableHeaderRowData) p0);
            default: return LeaderboardHeaderRowItemKt.ignoreWidthMap((Map) p0);
        }
    }
}
