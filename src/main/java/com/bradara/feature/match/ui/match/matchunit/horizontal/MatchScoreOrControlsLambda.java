/*
 * Draws one of two composables when called with a Composer, chosen by $variant. Variant 0 draws
 * MatchUnitScoreComponentKt.AnimatedScoreBox from a modifier, a padding and a MatchSize. Variant 1
 * draws AudioPlayerScreenKt.AudioPlayerControls from a padding, a ControlsActions and a String.
 * The float has its own field, while the two Object fields change meaning by variant and are cast
 * back on each call.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.match.ui.match.matchunit.MatchSize;
import com.bradara.feature.podcast.presentation.AudioPlayerScreenKt;
import com.bradara.feature.podcast.presentation.ControlsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchScoreOrControlsLambda implements Function2 {
    public final int $variant;
    public final float $padding;
    /**
     * Holds a ControlsActions in variant 1 and a Modifier in variant 0. $matchImageUrl holds a
     * String or a MatchSize. Storing the wrong pairing makes the casts in invoke throw
     * ClassCastException.
     */
    public final Object $audioControls;
    public final Object $matchImageUrl;

    /**
     * Builds variant 1, which passes its flags to AudioPlayerControls as
     * RecomposeScopeImplKt.a(1).
     */
    public MatchScoreOrControlsLambda(float f, ControlsActions controlsActions, String str, int i) {
        this.$variant = 1;
        this.$padding = f;
        this.$audioControls = controlsActions;
        this.$matchImageUrl = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The Modifier comes from $audioControls and the MatchSize from $matchImageUrl, as
                // the four-argument constructor stored them.
                MatchUnitScoreComponentKt.AnimatedScoreBox((Modifier) this.$audioControls, this.$padding, (MatchSize) this.$matchImageUrl, composer, RecomposeScopeImplKt.a(3073));
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AudioPlayerScreenKt.AudioPlayerControls(this.$padding, (ControlsActions) this.$audioControls, (String) this.$matchImageUrl, composer2, RecomposeScopeImplKt.a(1));
                return Unit.a;
        }
    }

    /**
     * Builds variant 0 and places the Modifier and the MatchSize in the two shared Object fields.
     */
    public MatchScoreOrControlsLambda(Modifier modifier, float f, MatchSize matchSize, int i) {
        this.$variant = 0;
        this.$audioControls = modifier;
        this.$padding = f;
        this.$matchImageUrl = matchSize;
    }
}
