/*
 * Builds a two-argument composable callback that calls ScrollableRowWithFilter again with the
 * captured modifier, scroll state, paddings, header and row content, using the Composer it
 * receives. It adds the forced bit to the captured change mask and passes the defaults mask
 * unchanged. The Integer argument is only cast-checked.
 */
package com.bradara.feature.standings.compose.league;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LeagueScrollableRowLambda implements Function2 {
    public final Modifier $modifier;
    /**
     * The same ScrollState object is handed over on every call, so each call sees the current
     * scroll position rather than a fresh one.
     */
    public final ScrollState $scrollState;
    public final float $startPadding;
    public final float $endPadding;
    public final ComposableLambdaImpl $header;
    /**
     * The header and this three-argument row content are forwarded as they are and are never
     * invoked in this class.
     */
    public final Function3 $rowContent;
    public final int $changed;
    public final int $defaults;

    public LeagueScrollableRowLambda(Modifier modifier, ScrollState scrollState, float startPadding, float endPadding, ComposableLambdaImpl header, Function3 rowContent, int changed, int defaults) {
        this.$modifier = modifier;
        this.$scrollState = scrollState;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$header = header;
        this.$rowContent = rowContent;
        this.$changed = changed;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        LeagueStandingsScrollableRowKt.ScrollableRowWithFilter(this.$modifier, this.$scrollState, this.$startPadding, this.$endPadding, this.$header, this.$rowContent, composer, changed, this.$defaults);
        return Unit.INSTANCE;
    }
}
