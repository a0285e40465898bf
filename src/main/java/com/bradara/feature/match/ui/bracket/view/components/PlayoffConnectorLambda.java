/*
 * Captures the endpoints and two colors of a bracket connector and redraws it when invoked with a
 * Composer. Variant 0 calls BracketViewPlayoffConnectorKt.ReversePlayoffConnector, and any other
 * value calls PlayoffConnector. Both calls take the same modifier, coordinates, colors and flags.
 */
package com.bradara.feature.match.ui.bracket.view.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts one of the two playoff connector composables, chosen by variant, on recomposition.
public final class PlayoffConnectorLambda implements Function2 {
    /**
     * Arrives as the last constructor argument but is stored first. It only decides which
     * connector composable runs.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Start and end coordinates as floats, forwarded in the order startX, startY, endX, endY.
     */
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final Color lineColor;
    public final Color accentColor;
    public final int changed;

    public PlayoffConnectorLambda(Modifier modifier, float startX, float startY, float endX, float endY, Color lineColor, Color accentColor, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.lineColor = lineColor;
        this.accentColor = accentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The lowest bit is forced on before updateChangedFlags. For example, changed
                    // 2 becomes 3.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BracketViewPlayoffConnectorKt.ReversePlayoffConnector(modifier, startX, startY, endX, endY, lineColor, accentColor, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Identical to the reverse branch except for the composable it calls.
                    BracketViewPlayoffConnectorKt.PlayoffConnector(modifier, startX, startY, endX, endY, lineColor, accentColor, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
