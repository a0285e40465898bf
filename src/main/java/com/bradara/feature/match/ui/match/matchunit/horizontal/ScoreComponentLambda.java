/*
 * Stores the inputs of MatchUnitScoreComponentKt.SmallScoreBox (modifier, home and away scores,
 * two paddings, match size and text style) and draws the box with them when a Composer is passed
 * in. The flags it passes on come from a fixed constant through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.match.ui.match.matchunit.MatchSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScoreComponentLambda implements Function2 {
    public final Modifier $modifier;
    /**
     * The scores are plain ints kept as given. Nothing here checks their range, so any value
     * reaches SmallScoreBox unchanged.
     */
    public final int $homeScore;
    public final int $awayScore;
    public final float $horizontalPadding;
    public final float $verticalPadding;
    public final MatchSize $size;
    public final TextStyle $textStyle;

    /**
     * The two score ints and the two padding floats each share a type, so swapping them in a call
     * still compiles.
     */
    public ScoreComponentLambda(Modifier modifier, int i, int i2, float f, float f2, MatchSize matchSize, TextStyle textStyle, int changed) {
        this.$modifier = modifier;
        this.$homeScore = i;
        this.$awayScore = i2;
        this.$horizontalPadding = f;
        this.$verticalPadding = f2;
        this.$size = matchSize;
        this.$textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Home goes before away and horizontal padding before vertical, in the same order the
        // constructor stored them.
        MatchUnitScoreComponentKt.SmallScoreBox(this.$modifier, this.$homeScore, this.$awayScore, this.$horizontalPadding, this.$verticalPadding, this.$size, this.$textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
