/*
 * Stores a related-players list, a tablet flag and a five-argument click callback. On invoke, it
 * renders them with one of two composables from PlayerDetailsRelatedPlayersComponentKt, chosen by
 * variant.
 */
package com.bradara.feature.playerpages.ui.overview.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class PlayerDetailsRelatedPlayersLambda implements Function2 {
    public final Function5 onPlayerClick;
    public final boolean isTablet;
    // Selects which composable this lambda renders.
    public final int variant;
    public final ArrayList players;

    /**
     * changed is accepted but not kept.
     */
    public PlayerDetailsRelatedPlayersLambda(final ArrayList players, final boolean isTablet, final Function5 onPlayerClick, final int changed, final int variant) {
        this.variant = variant;
        this.players = players;
        this.isTablet = isTablet;
        this.onPlayerClick = onPlayerClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Only 0 selects RelatedPlayersSection; every other value, for example 1 or -1, falls
        // through to RelatedPlayersCarousel. Both branches pass identical arguments and the fixed
        // mask from updateChangedFlags(1).
        switch (variant) {
            case 0: {
                PlayerDetailsRelatedPlayersComponentKt.RelatedPlayersSection(this.players, this.isTablet, this.onPlayerClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                PlayerDetailsRelatedPlayersComponentKt.RelatedPlayersCarousel(this.players, this.isTablet, this.onPlayerClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
