/*
 * Keeps a header model, a comparison list, a tablet flag and a selection callback. When invoked
 * with a Composer, it replays them into one of two composables of PlayerComparisonComponentKt.
 * Which one runs depends only on variant, which is set once in the constructor.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerComparisonSectionLambda implements Function2 {
    public final ArrayList comparisons;
    public final boolean isTablet;
    public final Function1 onPlayerSelected;
    public final PlayerDetailsHeaderUIModel header;
    // Selects which composable this lambda renders.
    public final int variant;

    /**
     * changed is accepted but never stored.
     */
    public PlayerComparisonSectionLambda(final PlayerDetailsHeaderUIModel header, final ArrayList comparisons, final boolean isTablet, final Function1 onPlayerSelected, final int changed, final int variant) {
        this.variant = variant;
        this.header = header;
        this.comparisons = comparisons;
        this.isTablet = isTablet;
        this.onPlayerSelected = onPlayerSelected;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The default branch is written first but still catches only values other than 0. 0 goes
        // to PlayerComparisonSection, while 1 or any other value goes to
        // PlayerComparisonComponentKt.RelatedPlayersCarousel. That carousel is a different
        // function from the one of the same name in PlayerDetailsRelatedPlayersComponentKt, and it
        // takes the header as well.
        switch (variant) {
            default: {
                final int a = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerComparisonComponentKt.RelatedPlayersCarousel(this.header, this.comparisons, this.isTablet, this.onPlayerSelected, composer, a);
                return Unit.INSTANCE;
            }
            case 0: {
                final int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayerComparisonComponentKt.PlayerComparisonSection(this.header, this.comparisons, this.isTablet, this.onPlayerSelected, composer, a2);
                return Unit.INSTANCE;
            }
        }
    }
}
