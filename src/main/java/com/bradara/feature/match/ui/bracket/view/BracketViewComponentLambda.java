/*
 * Holds one bracket round's arguments and, when invoked with a Composer, calls
 * BracketViewComponentKt.BracketRoundView with them again. The fields are final and set once in
 * the constructor, so each invocation redraws the round from the same values.
 */
package com.bradara.feature.match.ui.bracket.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import com.bradara.feature.match.ui.bracket.data.BracketRound;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts the bracket round composable with its captured arguments on recomposition.
public final class BracketViewComponentLambda implements Function2 {
    /**
     * The round's position among roundCount rounds, passed on unchanged with the round data,
     * sizes, colors and connector switch, in constructor order.
     */
    public final int roundIndex;
    public final int roundCount;
    public final BracketRound round;
    public final int itemHeight;
    public final int itemSpacing;
    public final Color lineColor;
    public final Color accentColor;
    public final boolean showConnectors;

    public BracketViewComponentLambda(int roundIndex, int roundCount, BracketRound round, int itemHeight, int itemSpacing, Color lineColor, Color accentColor, boolean showConnectors, int changed) {
        this.roundIndex = roundIndex;
        this.roundCount = roundCount;
        this.round = round;
        this.itemHeight = itemHeight;
        this.itemSpacing = itemSpacing;
        this.lineColor = lineColor;
        this.accentColor = accentColor;
        this.showConnectors = showConnectors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags come from Compose's updateChangedFlags applied to a fixed constant and go in
        // as the composable's last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        BracketViewComponentKt.BracketRoundView(roundIndex, roundCount, round, itemHeight, itemSpacing, lineColor, accentColor, showConnectors, composer, updatedFlags);
        // Unit.INSTANCE fills Function2's Object return for a call that Kotlin treats as returning
        // Unit.
        return Unit.INSTANCE;
    }
}
