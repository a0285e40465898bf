/*
 * Stores a video card model and a click callback. On invoke, it renders them with a video-card
 * composable chosen by variant; the Integer argument is read and dropped.
 */
package com.bradara.feature.playerpages.ui.stats.seasonstats.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.eidos.ui.data.VideoCardUiModel;
import com.bradara.feature.topscorer.TopScorerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerSeasonStatsVideoLambda implements Function2 {
    public final Function0 onClick;
    public final VideoCardUiModel video;
    // Selects which composable this lambda renders.
    public final int variant;

    /**
     * The model parameter is stored as video; changed is not kept.
     */
    public PlayerSeasonStatsVideoLambda(final VideoCardUiModel videoCardUiModel, final Function0 onClick, final int changed, final int variant) {
        this.variant = variant;
        this.video = videoCardUiModel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Variant 0 calls PlayerSeasonStatsComponentKt.TopScorerVideoCard, and any other value
        // calls TopScorerScreenKt.VideoCard from another feature package. Both branches hand over
        // the same model and callback with the fixed mask from updateChangedFlags(9).
        switch (variant) {
            default: {
                final int a = RecomposeScopeImplKt.updateChangedFlags(9);
                final Function0 onClick = this.onClick;
                TopScorerScreenKt.VideoCard(this.video, onClick, composer, a);
                return Unit.INSTANCE;
            }
            case 0: {
                final int a2 = RecomposeScopeImplKt.updateChangedFlags(9);
                final Function0 onClick2 = this.onClick;
                PlayerSeasonStatsComponentKt.TopScorerVideoCard(this.video, onClick2, composer, a2);
                return Unit.INSTANCE;
            }
        }
    }
}
